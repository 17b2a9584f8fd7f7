// Stand-in for the media library's clipping part of a media item: no clipping.
package p0;

import n1.q_2;

public final class v_2 {
    public v_2(q_2 settings) {
    }
}
