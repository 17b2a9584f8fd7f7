/*
 * Tests ExoVideoView under Robolectric against a local TestServer and a fixed address on port 1.
 * Players progress only while the main looper runs, so every wait goes through
 * TestServer.idleUntil, which polls a condition.
 */
package com.bradevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stream.StreamCallback;

@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {
    /**
     * Neither HLS nor live by its URL; tests that only inspect the player's setup load it.
     */
    private static final String NOWHERE = "http://127.0.0.1:1/vod/a.wav";
    /**
     * JUnit builds a new instance per test, so each test starts with its own view.
     */
    private final ExoVideoView view = new ExoVideoView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void loadStreamPlaysSendingOnlyTheOriginsCookie() throws Exception {
        try (TestServer server = new TestServer()) {
            CookieManager.getInstance().setCookie(server.url(""), "session=abc");
            view.loadStream(server.url("/a.wav"), true);
            Player player = view.getPlayer();
            assertTrue(TestServer.idleUntil(() -> player.getPlaybackState() == Player.STATE_READY));
            assertTrue(player.getPlayWhenReady());
            assertEquals("session=abc", server.cookies.get(0));
            // The same server under the name localhost is another origin, so this request must
            // carry no cookie, which TestServer records as an empty string.
            view.loadStream(server.url("/a.wav").replace("127.0.0.1", "localhost"), true);
            assertTrue(TestServer.idleUntil(() -> server.cookies.size() > 1));
            assertEquals("", server.cookies.get(1));
        }
    }

    @Test
    public void preferPicksTheSmallBuffers() {
        view.loadStream(NOWHERE, true);
        // Read before the second load so the two buffer choices can be compared; the checks below
        // ask about 1_200_000 us, that is 1.2 s buffered, between the two start points.
        LoadControl small = view.player.k.loadControl;
        view.loadStream(NOWHERE, false);
        // Playback starts after 1 s buffered with small buffers, 1.5 s with large ones.
        assertTrue(small.shouldStartPlayback(1_200_000, 1f, false, C.TIME_UNSET));
        assertFalse(view.player.k.loadControl.shouldStartPlayback(1_200_000, 1f, false, C.TIME_UNSET));
    }

    @Test
    public void hlsTypeAndLiveFollowTheUrl() {
        // ".m3u8" mid-path, not at the end, still makes the item HLS and the stream live.
        view.loadStream("http://127.0.0.1:1/channel.m3u8/index", true);
        assertEquals("application/x-mpegURL", view.getPlayer().getCurrentMediaItem().localConfiguration.mimeType);
        assertTrue(view.liveStream);
        // A /live/ path is live without an HLS MIME type.
        view.loadStream("http://127.0.0.1:1/live/a.wav", true);
        assertNull(view.getPlayer().getCurrentMediaItem().localConfiguration.mimeType);
        assertTrue(view.liveStream);
        view.loadStream(NOWHERE, true);
        assertFalse(view.liveStream);
    }

    @Test
    public void volumeIsClampedAndMuteRestoresIt() {
        // With no stream loaded the volume reads 100 and muting has no effect.
        assertEquals(100, view.getVolumePercent());
        view.setMuted(true);
        assertFalse(view.isMuted());
        view.loadStream(NOWHERE, true);
        // Out-of-range values clamp to 0..100: 150 reads 100, and -5 gives 0, which counts as
        // muted.
        view.setVolumePercent(150);
        assertEquals(100, view.getVolumePercent());
        view.setVolumePercent(-5);
        assertTrue(view.isMuted());
        view.setVolumePercent(37);
        view.setMuted(true);
        // A second mute must not overwrite the saved 37 with 0, or unmuting could not restore it.
        view.setMuted(true);
        assertEquals(0f, view.getPlayer().getVolume(), 0f);
        view.setMuted(false);
        assertEquals(37, view.getVolumePercent());
    }

    @Test
    public void releaseFreesThePlayerOnce() {
        view.loadStream(NOWHERE, true);
        Player player = view.getPlayer();
        view.release();
        assertNull(view.player);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        view.release();
    }

    @Test
    public void playerEventsReachTheCallback() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        view.setCallback(new StreamCallback() {
            public void onReady() { events.add("ready"); }
            public void onBuffering() { events.add("buffering"); }
            public void onError(String message) { events.add("error"); }
        });
        try (TestServer server = new TestServer()) {
            view.loadStream(server.url("/a.wav"), true);
            assertTrue(TestServer.idleUntil(() -> events.contains("ready")));
            // Exactly buffering then ready, in that order, with no repeats.
            assertEquals(List.of("buffering", "ready"), events);
            // TestServer answers 404, which must come as onError.
            view.loadStream(server.url("/missing"), true);
            assertTrue(TestServer.idleUntil(() -> events.contains("error")));
            // Cleared so the next wait needs a fresh error.
            events.clear();
            view.loadStream(server.url("/live/a.wav"), true); // a live stream should not end
            assertTrue(TestServer.idleUntil(() -> events.contains("error")));
        }
    }
}
