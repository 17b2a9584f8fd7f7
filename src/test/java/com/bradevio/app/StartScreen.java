/*
 * Opens the multi-view screen under Robolectric with the JSON from the streams system property,
 * lets it run for the seconds property (10 by default), then prints the state of all four slots.
 * Time moves on the main looper 100 ms per step, with a short real sleep between steps.
 */
package com.bradevio.app;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stream.StreamTile;

/** The start (see README): not a test, so the normal test run leaves it out. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiViewActivity.class);
        MultiViewActivity activity = Robolectric.buildActivity(MultiViewActivity.class,
                intent.putExtra("streams", System.getProperty("streams"))).setup().get();
        // Ten steps per second of looper time: the default runs 100 steps.
        for (long i = 0; i < 10 * Long.getLong("seconds", 10); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        for (int i = 0; i < 4; i++) {
            // Slots past the tile count print as hidden.
            StreamTile tile = i < activity.tiles.size() ? activity.tiles.get(i) : null;
            System.out.println("tile " + i + (tile == null ? ": hidden" : ": shown, label \""
                    + ((TextView) tile.container.getChildAt(1)).getText() + "\", "
                    + (tile.errorView.isShown() ? "Stream unavailable" : "no error") + ", player "
                    + (tile.videoView.player == null ? "released" : new String[] {"", "idle", "buffering", "ready",
                            "ended"}[tile.videoView.getPlayer().getPlaybackState()])
                    + ", volume " + tile.videoView.getVolumePercent() + (tile.container.isFocused() ? ", focused" : "")));
        }
        System.out.println("screen finished: " + activity.isFinishing());
    }
}
