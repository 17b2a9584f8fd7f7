// Stand-in for the media library's bandwidth meter: keeps just its listener list (b.i); ExoPlayer meters for itself.
package k1;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g implements d_2 {
    public final Listeners b = new Listeners();

    public static final class Listeners {
        public final CopyOnWriteArrayList<c> i = new CopyOnWriteArrayList<>();
    }
}
