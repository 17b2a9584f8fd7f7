// Stand-in for the media library's handler wrapper; hands on to android.os.Handler on the main looper.
package s0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class s_2 {
    public final Handler a;

    public s_2(Handler.Callback callback) {
        a = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }

    /** A message whose b() delivers it at once, in order with the player calls around it. */
    public Sent a(int what, Object obj) {
        Message message = Message.obtain(a, what, obj);
        // The library queues the message on its own thread; b() here runs it at once.
        return () -> a.dispatchMessage(message);
    }

    public interface Sent {
        void b();
    }
}
