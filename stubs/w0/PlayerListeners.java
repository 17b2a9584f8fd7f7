// Stand-in for the media library's listener set of a player; hands listeners on to the ExoPlayer, which reports its own events.
package w0;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import java.util.ArrayList;
import java.util.List;

public final class PlayerListeners {
    private final ExoPlayer player;
    private final List<Player.Listener> added = new ArrayList<>();

    PlayerListeners(ExoPlayer player) {
        this.player = player;
    }

    public void a(Player.Listener listener) {
        added.add(listener);
        player.addListener(listener);
    }

    /**
     * The library's listener set passes the event to its listeners; this sends nothing.
     */
    public void e(int flag, Object event) {
        // ExoPlayer sends its own events.
    }

    public void d() {
        for (Player.Listener listener : added) player.removeListener(listener);
        added.clear();
    }
}
