// Stand-in for the media library's assertions and log; hands the log on to android.util.Log.
package s0;

import android.util.Log;

public final class a_2 {
    public static void j(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T k(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static void t(String tag, String message) {
        Log.i(tag, message);
    }
}
