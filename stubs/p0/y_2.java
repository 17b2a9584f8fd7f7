// Stand-in for the media library's local settings of a media item: a the URI, b the MIME type.
package p0;

import android.net.Uri;
import g3.v0_2;
import java.util.List;

public final class y_2 {
    public final Uri a;
    public final String b;

    /**
     * DRM, keys, subtitles and image duration are dropped; the library keeps them.
     */
    public y_2(Uri a, String b, Object drm, List keys, v0_2 subtitles, long imageDurationMs) {
        this.a = a;
        this.b = b;
    }
}
