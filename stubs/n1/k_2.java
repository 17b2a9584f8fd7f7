// Stand-in for the media library's extractors factory; hands on to DefaultExtractorsFactory.
package n1;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class k_2 {
    public final ExtractorsFactory a = new DefaultExtractorsFactory();
}
