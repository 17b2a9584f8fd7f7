// Stand-in for the media library's registered module names; hands on to ExoPlayerLibraryInfo.
package p0;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import java.util.Arrays;
import java.util.HashSet;

public final class c0_2 {
    public static String b = ExoPlayerLibraryInfo.registeredModules();
    public static final HashSet<String> a = new HashSet<>(Arrays.asList(b.split(", ")));
}
