// Stand-in for the media library's load control; hands on to DefaultLoadControl.Builder.
package w0;

import com.google.android.exoplayer2.DefaultLoadControl;
import k1.e_2;

/**
 * Builds a DefaultLoadControl from the given settings; a throws IllegalArgumentException when
 * value is below floor.
 */
public final class h_2 {
    public final DefaultLoadControl loadControl;

    public h_2(e_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTime) {
        loadControl = new DefaultLoadControl.Builder().setAllocator(allocator.allocator)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(targetBufferBytes).setPrioritizeTimeOverSizeThresholds(prioritizeTime).build();
    }

    public static void a(int value, int floor, String name, String floorName) {
        if (value < floor) throw new IllegalArgumentException(name + " cannot be less than " + floorName);
    }
}
