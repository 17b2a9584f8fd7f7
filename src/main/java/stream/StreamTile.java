/*
 * Per-tile state the activity and TileCallback share: views, URL, retries so far, a released flag
 * that halts pending work, and queued handler tasks.
 */
package stream;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevio.app.ExoVideoView;

/** One tile of the multi-view grid and its retry state. */
public class StreamTile {
    public String url;
    public FrameLayout container;
    public ExoVideoView videoView;
    public TextView errorView;
    public int retryCount;
    public boolean released;
    public Runnable retryRunnable;
    public Runnable checkRunnable;
}
