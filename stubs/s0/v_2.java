// Stand-in for the media library's utilities; hands on to ExoPlayer's Util (device text, SDK level, ms to us).
package s0;

import com.google.android.exoplayer2.util.Util;

public final class v_2 {
    public static final int a = Util.SDK_INT;
    public static final String e = Util.DEVICE_DEBUG_INFO;

    public static long K(long ms) {
        return Util.msToUs(ms);
    }
}
