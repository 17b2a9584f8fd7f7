// Stand-in for the media library's playlist timeline over the entries' snapshots: d the window count.
package w0;

import g1.c1_2;
import java.util.ArrayList;
import java.util.List;

public final class w0_2 {
    final List<Object> snapshots;
    private final c1_2 shuffle;
    public final int d;

    public w0_2(List<?> entries, c1_2 shuffle) {
        snapshots = new ArrayList<>(entries);
        this.shuffle = shuffle;
        d = snapshots.size();
    }

    public boolean p() {
        return d == 0;
    }

    public int a(boolean shuffled) {
        return p() ? -1 : shuffled ? shuffle.b[0] : 0;
    }
}
