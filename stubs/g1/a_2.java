// Stand-in for the media library's media source; wraps an ExoPlayer MediaSource.
package g1;

import com.google.android.exoplayer2.source.MediaSource;

public final class a_2 {
    public final MediaSource source;

    public a_2(MediaSource source) {
        this.source = source;
    }
}
