// Stand-in for the media library's cue list; hands on to ExoPlayer's CueGroup (b is the empty one).
package r0;

import com.google.android.exoplayer2.text.CueGroup;

public final class c {
    public static final CueGroup b = CueGroup.EMPTY_TIME_ZERO;
}
