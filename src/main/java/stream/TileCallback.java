/*
 * Recovers one tile through the activity's handler: buffering arms a timed check, an error
 * schedules a release and restart or gives up, and readiness clears the count.
 */
package stream;

import android.view.View;

import com.bradevio.app.MultiViewActivity;

/**
 * Retries a failing tile up to MAX_RETRIES times, RETRY_DELAY_MS apart, then shows its error. A
 * tile still buffering CHECK_DELAY_MS after it began is treated as failing.
 */
public class TileCallback implements StreamCallback {
    public static final int MAX_RETRIES = 3;
    public static final long RETRY_DELAY_MS = 3000;
    public static final long CHECK_DELAY_MS = 15000;

    private final MultiViewActivity activity;
    private final int index;
    private final StreamTile tile;

    public TileCallback(MultiViewActivity activity, int index, StreamTile tile) {
        this.activity = activity;
        this.index = index;
        this.tile = tile;
    }

    /**
     * Cancels only the check stored last; each buffering event replaces it.
     */
    private void dropCheck() {
        if (tile.checkRunnable != null) activity.handler.removeCallbacks(tile.checkRunnable);
    }

    @Override
    public void onReady() {
        // A stream that plays resets the retry budget.
        tile.retryCount = 0;
        dropCheck();
        tile.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onBuffering() {
        dropCheck();
        tile.checkRunnable = () -> onError("Stream stuck buffering");
        activity.handler.postDelayed(tile.checkRunnable, CHECK_DELAY_MS);
    }

    @Override
    public void onError(String message) {
        // Late player events or checks for a released tile do nothing.
        if (tile.released) return;
        dropCheck();
        // Counts 0, 1 and 2 each schedule a retry; the fourth error finds 3 and gives up.
        if (tile.retryCount < MAX_RETRIES) {
            tile.retryCount++;
            tile.retryRunnable = () -> {
                // Checked again when the task runs, as the tile may be released during the delay.
                if (tile.released) return;
                tile.videoView.release();
                activity.startTile(index);
            };
            activity.handler.postDelayed(tile.retryRunnable, RETRY_DELAY_MS);
        } else {
            tile.videoView.release();
            tile.errorView.setVisibility(View.VISIBLE);
        }
    }
}
