/*
 * Tests MultiViewActivity under Robolectric, opened with a "streams" extra holding a JSON array:
 * which entries become tiles, how they are labelled, linked and given audio, how a failing tile
 * retries, and what leaving and returning do.
 */
package com.bradevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradevio.metrosports.R;
import com.google.android.exoplayer2.Player;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stream.StreamTile;
import stream.TileCallback;

@RunWith(RobolectricTestRunner.class)
public class MultiViewActivityTest {
    private final TestServer server = new TestServer();
    private ActivityController<MultiViewActivity> controller;

    /**
     * Declared because the server field's initialiser can throw IOException, which Java allows
     * only if every constructor declares it.
     */
    public MultiViewActivityTest() throws Exception {
    }

    /**
     * setup() creates, starts and resumes the activity, so tiles exist and are loading on return.
     */
    private MultiViewActivity open(String streams) {
        if (controller != null) controller.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiViewActivity.class);
        controller = Robolectric.buildActivity(MultiViewActivity.class, intent.putExtra("streams", streams)).setup();
        return controller.get();
    }

    private String stream(String url) {
        return "{\"url\":\"" + (url.startsWith("/") ? server.url(url) : url) + "\"}";
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        server.close();
    }

    @Test
    public void opensATileForEachUsableStream() {
        MultiViewActivity activity = open("[{\"url\":\"" + server.url("/0.wav") + "\",\"name\":\"News\"},"
                + "{\"url\":\"\"}," + stream("/2.wav") + "]");
        assertEquals(2, activity.tiles.size());
        assertEquals("News", ((TextView) activity.tiles.get(0).container.getChildAt(1)).getText().toString());
        StreamTile second = activity.tiles.get(1);
        // An unnamed entry takes its 1-based place in the list, skipped entries included: the
        // third entry, shown as the second tile, reads Stream 3.
        assertEquals("Stream 3", ((TextView) second.container.getChildAt(1)).getText().toString());
        // Ids follow tile order, so the second tile takes mv_tile_1.
        assertEquals(R.id.mv_tile_1, second.container.getId());
        Player player = second.videoView.getPlayer();
        assertEquals(server.url("/2.wav"), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, activity.findViewById(R.id.mv_tile_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mv_tile_3).getVisibility());
    }

    @Test
    public void streamsPastTheFourthOrAfterABadEntryAreDropped() {
        String three = stream("/0.wav") + "," + stream("/1.wav") + "," + stream("/2.wav") + ",";
        assertEquals(4, open("[" + three + stream("/3.wav") + "," + stream("/4.wav") + "]").tiles.size());
        // The bare 7 is not an object, so it and every entry after it are dropped.
        assertEquals(3, open("[" + three + "7," + stream("/4.wav") + "]").tiles.size());
        // With no usable entry, or no extra at all, the screen finishes.
        assertTrue(open("[{\"name\":\"No url\"}]").isFinishing());
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void audioFollowsTheFocusedTile() {
        MultiViewActivity activity = open("[" + stream("/0.wav") + "," + stream("/1.wav") + "," + stream("/2.wav") + "]");
        StreamTile first = activity.tiles.get(0);
        StreamTile second = activity.tiles.get(1);
        assertTrue(first.container.isFocused());
        assertEquals(100, first.videoView.getVolumePercent());
        assertEquals(0, second.videoView.getVolumePercent());

        // Focus moves the audio and the highlight, a GradientDrawable foreground on the focused
        // tile only.
        second.container.requestFocus();
        assertEquals(0, first.videoView.getVolumePercent());
        assertEquals(100, second.videoView.getVolumePercent());
        assertNull(first.container.getForeground());
        assertTrue(second.container.getForeground() instanceof GradientDrawable);
        first.container.performClick();
        assertEquals(100, first.videoView.getVolumePercent());
        assertEquals(0, second.videoView.getVolumePercent());

        // The grid's neighbours, and the tile itself where the neighbour isn't shown.
        assertEquals(R.id.mv_tile_1, first.container.getNextFocusRightId());
        // Three tiles in the 2x2 grid fill slots 0 and 1 on top and 2 bottom left: down from 1 and
        // right from 2 lead to slot 3, which is hidden, so each stays on itself.
        assertEquals(R.id.mv_tile_2, first.container.getNextFocusDownId());
        assertEquals(R.id.mv_tile_1, second.container.getNextFocusDownId());
        assertEquals(R.id.mv_tile_2, activity.tiles.get(2).container.getNextFocusRightId());
    }

    @Test
    public void aFailingStreamRetriesThreeTimesThenSaysSo() throws Exception {
        StreamTile tile = open("[" + stream("/missing") + "]").tiles.get(0);
        // idleUntil advances the looper clock, so the three 3 s retry delays pass in looper time.
        assertTrue(TestServer.idleUntil(() -> tile.errorView.isShown()));
        // The fourth error finds the count at 3 and gives up, leaving it there.
        assertEquals(3, tile.retryCount);
        assertEquals("Stream unavailable", tile.errorView.getText().toString());
        assertNull(tile.videoView.player);
    }

    @Test
    public void aStuckStreamIsRetriedAndOneThatPlaysClearsTheCount() throws Exception {
        // Nothing reads from or answers on this socket, so the tile stays buffering until the
        // timed check reports it.
        try (ServerSocket silent = new ServerSocket(0)) {
            StreamTile tile = open("[" + stream("http://127.0.0.1:" + silent.getLocalPort() + "/a.wav") + "]").tiles.get(0);
            long start = SystemClock.uptimeMillis();
            assertTrue(TestServer.idleUntil(() -> tile.retryCount == 1));
            assertTrue(SystemClock.uptimeMillis() - start >= TileCallback.CHECK_DELAY_MS);
            tile.url = server.url("/1.wav"); // the stream comes back before the retry
            assertTrue(TestServer.idleUntil(() -> tile.retryCount == 0));
        }
    }

    @Test
    public void leavingReleasesPlayersAndCancelsRetries() throws Exception {
        MultiViewActivity activity = open("[" + stream("/0.wav") + "," + stream("/missing") + "]");
        StreamTile failing = activity.tiles.get(1);
        // The failing tile now has a retry waiting out its delay.
        assertTrue(TestServer.idleUntil(() -> failing.retryCount == 1));
        controller.pause().stop();
        assertNull(activity.tiles.get(0).videoView.player);
        // Runs past the pending retry's delay; it must not bring the released tile back.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(failing.videoView.player);
        controller.restart().resume(); // back from Home
        // Returning reloads the tiles with retry counts back at 0.
        assertNotNull(activity.tiles.get(0).videoView.player);
        assertEquals(0, failing.retryCount);

        View decor = activity.getWindow().getDecorView();
        // Flags cleared by hand must come back when the window regains focus.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
