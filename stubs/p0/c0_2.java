// Stand-in for the media library's registered module names; hands on to ExoPlayerLibraryInfo.
package p0;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

public final class c0_2 {
    public static String b = ExoPlayerLibraryInfo.registeredModules();
}
