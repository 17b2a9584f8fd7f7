// Stand-in for the media library's player view; hands on to exoplayer-ui's PlayerView with the wrapped ExoPlayer.
package v2;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.exoplayer2.ui.PlayerView;
import w0.z_2;

public class d0_2 extends PlayerView {
    public d0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(z_2 player) {
        setPlayer(player.e);
    }
}
