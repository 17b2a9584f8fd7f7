/*
 * Wraps a player view with its built-in controls turned off and builds a new player on each
 * loadStream call. The URL sets the liveStream flag and a MIME hint, CookieManager supplies a
 * Cookie header for the URL's origin, and the prefer flag picks one of two buffer profiles. The
 * player is then assembled, attached to the view and given a single media item that replaces its
 * playlist. release undoes that setup and clears the player field, after which the volume helpers
 * do nothing until loadStream runs again.
 */
package com.bradevio.app;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.webkit.CookieManager;

import androidx.activity.result.b_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import g1.c1_2;
import g1.n_2;
import g1.p_2;

import g3.g0_2;
import g3.v0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import k1.d_2;
import k1.e_2;
import k1.g;

import n1.q_2;

import p0.b0_2;
import p0.c0_2;
import p0.s_2;
import p0.v_2;
import p0.w_2;
import p0.x_2;
import p0.y_2;

import stream.PlayerEventListener;
import stream.StreamCallback;

import u0.m_2;

import w0.f0_2;
import w0.h_2;
import w0.l_2;
import w0.r0_2;
import w0.t0_2;
import w0.w0_2;
import w0.z_2;

public class ExoVideoView extends PlayerView {

    /**
     * Null until loadStream runs and again after release; every method except loadStream checks it
     * before touching the player.
     */
    public z_2 player;
    public StreamCallback callback;
    /**
     * Holds the last nonzero Z read by setMuted(true), which setMuted(false) hands back to M; the
     * two-argument constructor starts it at 1f.
     */
    public float savedVolume;
    /**
     * Recomputed from the URL on each loadStream call.
     */
    public boolean liveStream;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        savedVolume = 1f;
        liveStream = true;
        setUseController(false);
    }

    /**
     * With no player this reports 100; otherwise Z is scaled and rounded, e.g. Z 0.456 gives 45.6,
     * which rounds to 46.
     */
    public int getVolumePercent() {
        if (player == null) return 100;
        player.R();
        return Math.round(player.Z * 100f);
    }

    public final void loadStream(String url, boolean prefer) {
        // The lowercased copy is used only for substring checks; the original url is what gets
        // parsed and matched below.
        String lower = url != null ? url.toLowerCase() : "";
        liveStream = lower.contains(".m3u8") || lower.contains("/live/") || lower.contains("/timeshift/");
        String origin = url.replaceAll("(https?://[^/]+).*", "$1");
        String cookie = CookieManager.getInstance().getCookie(origin);
        HashMap<String, String> headers = new HashMap<>();
        // The header is added only for a non-empty cookie string, so the map may stay empty.
        if (cookie != null && !cookie.isEmpty()) headers.put("Cookie", cookie);
        m_2 dsFactory = new m_2();
        b_2 requestProperties = dsFactory.h;
        // While holding this object's monitor, j is nulled and map i is emptied and refilled, so
        // only this call's headers remain.
        synchronized (requestProperties) {
            requestProperties.j = null;
            requestProperties.i.clear();
            requestProperties.i.putAll(headers);
        }
        dsFactory.i = 15000;
        dsFactory.j = 20000;
        dsFactory.k = true;

        b_2 ddsf = new b_2(getContext(), dsFactory);

        // Buffer limits for the load control: small buffers when prefer is set, larger ones otherwise
        int minBufferMs;
        int maxBufferMs;
        int bufferForPlaybackMs;
        int bufferForPlaybackAfterRebufferMs;
        int targetBufferBytes;
        boolean prioritizeTime;
        // With prefer set the values are 5000/20000 ms for min and max, 1000 and 2000 ms for the
        // two playback thresholds, a byte target of 8 × 1024 × 1024 = 8,388,608 and prioritizeTime
        // false. Otherwise they are 15000/120000, 1500 and 5000, C.LENGTH_UNSET and true. Each
        // h_2.a call gets the same numbers, paired with the value named in its string arguments.
        if (prefer) {
            Assertions.checkState(true);
            h_2.a(1000, 0, "bufferForPlaybackMs", "0");
            h_2.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            h_2.a(5000, 1000, "minBufferMs", "bufferForPlaybackMs");
            h_2.a(5000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            h_2.a(20000, 5000, "maxBufferMs", "minBufferMs");
            Assertions.checkState(true);
            Assertions.checkState(true);
            minBufferMs = 5000;
            maxBufferMs = 20000;
            bufferForPlaybackMs = 1000;
            bufferForPlaybackAfterRebufferMs = 2000;
            targetBufferBytes = 8 * 1024 * 1024;
            prioritizeTime = false;
        } else {
            Assertions.checkState(true);
            h_2.a(1500, 0, "bufferForPlaybackMs", "0");
            h_2.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            h_2.a(15000, 1500, "minBufferMs", "bufferForPlaybackMs");
            h_2.a(15000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            h_2.a(120000, 15000, "maxBufferMs", "minBufferMs");
            Assertions.checkState(true);
            Assertions.checkState(true);
            minBufferMs = 15000;
            maxBufferMs = 120000;
            bufferForPlaybackMs = 1500;
            bufferForPlaybackAfterRebufferMs = 5000;
            targetBufferBytes = C.LENGTH_UNSET;
            prioritizeTime = true;
        }

        l_2 playerBuilder = new l_2(getContext());
        Assertions.checkState(true);
        e_2 allocator = new e_2();
        h_2 loadControl = new h_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs, targetBufferBytes, prioritizeTime);
        // Each builder change is guarded by a check that s is still false, and s is set true just
        // before z_2 is built, so any later change to this builder throws IllegalStateException.
        Assertions.checkState(!playerBuilder.s);
        playerBuilder.f = new n_2(1, loadControl);
        p_2 mediaSourceFactory = new p_2(ddsf, new DefaultExtractorsFactory());
        Assertions.checkState(!playerBuilder.s);
        playerBuilder.d = new n_2(2, mediaSourceFactory);
        Assertions.checkState(!playerBuilder.s);
        playerBuilder.s = true;
        player = new z_2(playerBuilder);
        setPlayer(player);
        PlayerEventListener listener = new PlayerEventListener(this);
        // The listener is built around this view and added through player.l.a, so it is tied to
        // this player only.
        player.l.a(listener);

        // Build the media item for the stream
        q_2 clipping = new q_2();
        List emptyKeys = Collections.EMPTY_LIST;
        v0_2 emptyConfigs = v0_2.l;
        w_2 liveConfig = new w_2();
        p0.z_2 requestMetadata = p0.z_2.a;
        Uri uri = Uri.parse(url);
        // Only URLs containing ".m3u8" get an HLS MIME hint; any other URL leaves the type null.
        String mimeType = lower.contains(".m3u8") ? "application/x-mpegURL" : null;
        int targetState = Player.STATE_BUFFERING;
        y_2 localConfig;
        if (uri != null) {
            localConfig = new y_2(uri, mimeType, null, emptyKeys, emptyConfigs, C.TIME_UNSET);
        } else {
            localConfig = null;
        }
        b0_2 mediaItem = new b0_2("", new v_2(clipping), localConfig, new x_2(liveConfig), p0.e0_2.y, requestMetadata);
        v0_2 items = g0_2.l(mediaItem);
        player.R();
        ArrayList<g1.a_2> sources = new ArrayList<>();
        // Each entry of items, up to its k field, is turned into a source by player.q.b before the
        // old playlist is touched.
        for (int i = 0; i < items.k; i++) {
            sources.add(player.q.b((b0_2) items.get(i)));
        }
        player.R();
        player.u(player.g0);
        player.q();
        player.G++;

        // Drop the current playlist entries and shift the shuffle order accordingly
        ArrayList holders = player.o;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the end keeps the remaining indices valid; every entry goes, since the
            // loop starts at the full size.
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            c1_2 shuffle = player.L;
            int[] shuffled = shuffle.b;
            // Values below size are dropped and larger ones move down by size, while negatives are
            // kept. For example, [1,4,0,3] with size 2 becomes [2,1].
            int[] remaining = new int[shuffled.length - size];
            int removed = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int value = shuffled[i];
                if (value >= 0 && value < size) {
                    removed++;
                } else {
                    int target = i - removed;
                    if (value >= 0) {
                        value -= size;
                    }
                    remaining[target] = value;
                }
            }
            // The new order is seeded from the old one's Random, so later shuffles follow from the
            // earlier seed.
            player.L = new c1_2(remaining, new Random(shuffle.a.nextLong()));
        }

        ArrayList holdersToAdd = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            r0_2 holder = new r0_2(sources.get(i), player.p);
            holdersToAdd.add(holder);
            holders.add(i, new w0.y_2(holder.b, holder.a));
        }
        player.L = player.L.a(holdersToAdd.size());
        w0_2 timeline = new w0_2(holders, player.L);
        int windowCount = timeline.d;
        if (!timeline.p() && C.INDEX_UNSET >= windowCount) {
            throw new s_2();
        }
        int startIndex = timeline.a(player.F);
        t0_2 info = player.A(player.g0, timeline, player.B(timeline, startIndex, C.TIME_UNSET));
        int currentState = info.e;
        // The target state stays buffering unless there is no start index or the current state is
        // idle (the current state is then kept). An empty timeline or an out-of-range start index
        // gives ended.
        if (startIndex != C.INDEX_UNSET && currentState != Player.STATE_IDLE) {
            if (timeline.p() || startIndex >= windowCount) {
                targetState = Player.STATE_ENDED;
            }
        } else {
            targetState = currentState;
        }
        t0_2 newInfo = info.g(targetState);
        f0_2 internal = player.k;
        // Util.msToUs returns C.TIME_UNSET unchanged, so no start position is set.
        long startPositionUs = Util.msToUs(C.TIME_UNSET);
        c1_2 shuffleOrder = player.L;
        // The new holders, shuffle order, start index and position travel together as message 17.
        internal.o.a(17, new w0.b0_2(holdersToAdd, shuffleOrder, startIndex, startPositionUs)).b();
        player.P(newInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED,
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
                !player.g0.b.a.equals(newInfo.b.a) && !player.g0.a.p(),
                Player.DISCONTINUITY_REASON_REMOVE, player.r(newInfo), C.INDEX_UNSET, false);
        player.I(true);
        player.D();
    }

    public final boolean isMuted() {
        if (player != null) { player.R(); return player.Z == 0f; }
        return false;
    }

    /**
     * Does nothing when there is no player, so calling it twice, or before loadStream, is
     * harmless.
     */
    public final void release() {
        z_2 current = player;
        if (current == null) return;
        // The log line carries the player's identity hash in hex, the device info and the module
        // string, which is read under the c0_2 class lock.
        StringBuilder builder = new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(current)))
                .append(" [AndroidXMedia3/1.3.1] [").append(Util.DEVICE_DEBUG_INFO).append("] [");
        String moduleNames;
        synchronized (c0_2.class) {
            moduleNames = c0_2.b;
        }
        Log.i("ExoPlayerImpl", builder.append(moduleNames).append("]").toString());
        current.R();
        // On API levels below 21, the AudioTrack kept in O is released and cleared here.
        if (Util.SDK_INT < 21) {
            AudioTrack track = current.O;
            if (track != null) {
                track.release();
                current.O = null;
            }
        }
        current.z.d();
        w0.c controller = current.A;
        controller.c = null;
        controller.a();
        // When k.x() returns false, an EVENT_PLAYER_ERROR event is queued on l before l.d() runs.
        if (!current.k.x()) {
            current.l.e(Player.EVENT_PLAYER_ERROR, new a1.n_2(19));
        }
        current.l.d();
        // A null token removes every pending callback and message on that handler.
        current.i.a.removeCallbacksAndMessages(null);

        // Unregister the collector from the meter's listener list
        d_2 meter = current.t;
        x0.d_2 collector = current.r;
        CopyOnWriteArrayList<k1.c> listenerList = ((g) meter).b.i;
        // CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop doesn't
        // throw; every entry whose b is the collector is flagged and removed, duplicates included.
        for (k1.c entry : listenerList) {
            if (entry.b == collector) {
                entry.c = true;
                listenerList.remove(entry);
            }
        }

        t0_2 info = current.g0;
        // An info with o set is first replaced through a(), then moved to STATE_IDLE, rebuilt with
        // b, given p from r, and has q zeroed.
        if (info.o) {
            current.g0 = info.a();
        }
        t0_2 idleInfo = current.g0.g(Player.STATE_IDLE);
        current.g0 = idleInfo;
        t0_2 resetInfo = idleInfo.b(idleInfo.b);
        current.g0 = resetInfo;
        resetInfo.p = resetInfo.r;
        current.g0.q = 0L;
        s0.s_2 handlerWrapper = collector.o;
        // Throws if collector.o is null, before message 15 is posted to it.
        Assertions.checkNotNull(handlerWrapper);
        handlerWrapper.c(new a1.s_2(15, collector));
        current.h.h();
        current.F();
        Surface surface = current.Q;
        if (surface != null) {
            surface.release();
            current.Q = null;
        }
        current.b0 = CueGroup.EMPTY_TIME_ZERO;
        // Cleared last, so the helpers become no-ops and the next loadStream builds a new player.
        player = null;
    }

    public void setCallback(StreamCallback cb) {
        this.callback = cb;
    }

    /**
     * Z is stored only when above 0, so muting twice keeps the earlier level; e.g. Z 0.6, then
     * mute, then unmute gives M(0.6). Unmuting without a prior mute passes the initial 1f.
     */
    public void setMuted(boolean muted) {
        if (player == null) return;
        if (muted) {
            player.R();
            if (player.Z > 0) savedVolume = player.Z;
            player.M(0f);
        } else {
            player.M(savedVolume);
        }
    }

    public void setVolume(float v) {
        if (player != null) player.M(v);
    }

    public void setVolumePercent(int percent) {
        // Clamped to 0–100 before scaling: 150 gives 1.0, -5 gives 0.0 and 37 gives 0.37.
        if (player != null) player.M(Math.max(0, Math.min(100, percent)) / 100f);
    }

    /**
     * Passes only context and attrs on; unlike the two-argument form it leaves savedVolume at 0,
     * liveStream false and the controller setting as the parent set it.
     */
    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
