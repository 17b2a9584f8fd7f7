// Stand-in for the media library's set-sources message: a the entries, b the shuffle order, c the start index, d the start position in us.
package w0;

import g1.c1_2;
import java.util.List;

public final class b0_2 {
    public final List<r0_2> a;
    public final c1_2 b;
    public final int c;
    public final long d;

    public b0_2(List<r0_2> a, c1_2 b, int c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
