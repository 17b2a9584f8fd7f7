// Stand-in for the media library's player; a Player that hands on to one ExoPlayer built from l_2's load control and media-source factory.
package w0;

import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.Assertions;
import g1.c1_2;
import g1.p_2;
import java.util.ArrayList;
import java.util.Random;
import k1.d_2;
import k1.g;
import s0.s_2;

public final class z_2 extends ForwardingPlayer {
    public final f0_2 k;
    public final PlayerListeners l;
    public final p_2 q;
    public final ArrayList<Object> o = new ArrayList<>();
    public c1_2 L = new c1_2(new int[0], new Random());
    public t0_2 g0 = new t0_2(new w0_2(o, L), new y_2(new Object(), null), 1, false, 0, 0, 0);
    public int G;
    public float Z;
    public boolean p = true;
    public boolean F;
    public final c A = new c();
    public final c z = new c();
    public final c h = new c();
    public final s_2 i = new s_2(null);
    public final d_2 t = new g();
    public final x0.d_2 r = new x0.d_2();
    public AudioTrack O;
    public Surface Q;
    public CueGroup b0 = CueGroup.EMPTY_TIME_ZERO;

    public z_2(l_2 builder) {
        this(builder, (h_2) builder.f.get(), (p_2) builder.d.get());
    }

    private z_2(l_2 builder, h_2 loadControl, p_2 mediaSources) {
        super(new ExoPlayer.Builder(builder.context).setLoadControl(loadControl.loadControl)
                .setMediaSourceFactory(mediaSources.factory).build());
        ExoPlayer exoPlayer = (ExoPlayer) getWrappedPlayer();
        q = mediaSources;
        k = new f0_2(exoPlayer, loadControl.loadControl);
        l = new PlayerListeners(exoPlayer);
        Z = getVolume();
        ((g) t).b.i.add(new k1.c(r));
    }

    public void R() {
        Assertions.checkState(Looper.myLooper() == getApplicationLooper());
    }

    public void M(float volume) {
        setVolume(volume);
        Z = getVolume();
    }

    public long q() {
        return getCurrentPosition();
    }

    public int u(t0_2 info) {
        return Math.max(0, info.a.snapshots.indexOf(info.b));
    }

    public y_2 B(w0_2 timeline, int windowIndex, long positionMs) {
        return timeline.p() ? null : (y_2) timeline.snapshots.get(windowIndex);
    }

    public t0_2 A(t0_2 info, w0_2 timeline, y_2 period) {
        return new t0_2(timeline, period != null ? period : info.b, info.e, info.o, 0, 0, 0);
    }

    public long r(t0_2 info) {
        return info.r;
    }

    /**
     * This stub only stores the new info, while the library's player also compares it with the
     * previous info and sends the resulting change events to its listeners.
     */
    public void P(t0_2 info, int timelineReason, int playWhenReadyReason, boolean discontinuity,
            int discontinuityReason, long discontinuityPositionUs, int ignored, boolean repeatCurrent) {
        g0 = info;
    }

    public void I(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void D() {
        prepare();
    }

    public void F() {
        // PlayerView detaches its own surface.
    }
}
