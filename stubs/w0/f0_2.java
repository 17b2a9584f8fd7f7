// Stand-in for the media library's internal player; hands message 17 and the release on to the ExoPlayer that z_2 wraps.
package w0;

import android.os.Handler;
import android.os.Message;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import java.util.ArrayList;
import java.util.List;
import s0.s_2;

public final class f0_2 implements Handler.Callback {
    public final s_2 o = new s_2(this);
    public final LoadControl loadControl;
    private final ExoPlayer player;

    f0_2(ExoPlayer player, LoadControl loadControl) {
        this.player = player;
        this.loadControl = loadControl;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only this kind is handled; the library's internal player acts on many others.
        if (message.what != 17) return false;
        b0_2 sources = (b0_2) message.obj;
        List<MediaSource> list = new ArrayList<>();
        for (r0_2 entry : sources.a) list.add(entry.a.source);
        player.setMediaSources(list, sources.c, Util.usToMs(sources.d));
        return true;
    }

    public boolean x() {
        player.release();
        return player.getPlaybackState() == Player.STATE_IDLE;
    }
}
