// Stand-in for the media library's analytics collector: its handler o and released flag a; ExoPlayer collects for itself.
package x0;

import s0.s_2;

public final class d_2 {
    public final s_2 o = new s_2(null);
    public boolean a;
}
