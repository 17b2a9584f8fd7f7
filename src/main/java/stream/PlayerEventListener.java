/*
 * Forwards an ExoPlayer's state changes and errors to the StreamCallback its view holds when each
 * event arrives, so a callback swapped or cleared later takes effect at once; with none set,
 * events are dropped.
 */
package stream;

import com.bradevio.app.ExoVideoView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** Passes the player's events to the view's callback. A live stream should not end, so its end is an error. */
public class PlayerEventListener implements Player.Listener {
    private final ExoVideoView view;

    public PlayerEventListener(ExoVideoView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        StreamCallback callback = view.callback;
        if (callback == null) return;
        if (state == Player.STATE_BUFFERING) {
            callback.onBuffering();
        } else if (state == Player.STATE_READY) {
            callback.onReady();
        } else if (state == Player.STATE_ENDED && view.liveStream) {
            callback.onError("Live stream ended");
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (view.callback != null) view.callback.onError(error.getMessage());
    }
}
