// Stand-in for the media library's media-source factory; hands on to DefaultMediaSourceFactory.
package g1;

import androidx.activity.result.b_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import p0.b0_2;

public final class p_2 {
    public final DefaultMediaSourceFactory factory;

    public p_2(b_2 dataSources, ExtractorsFactory extractors) {
        factory = new DefaultMediaSourceFactory(dataSources.factory, extractors);
    }

    public a_2 b(b0_2 item) {
        // Only URI and MIME type are passed on; the library also applies clipping.
        return new a_2(factory.createMediaSource(new MediaItem.Builder().setUri(item.b.a).setMimeType(item.b.b).build()));
    }
}
