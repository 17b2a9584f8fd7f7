// Stand-in for the media library's player builder: suppliers of the load control (f) and media-source factory (d), read by z_2.
package w0;

import android.content.Context;
import g1.n_2;

public final class l_2 {
    final Context context;
    public boolean s;
    public n_2 f;
    public n_2 d;

    public l_2(Context context) {
        this.context = context;
    }
}
