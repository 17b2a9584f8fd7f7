// Stand-in for the media library's media item; g1.p_2 builds an ExoPlayer MediaItem from its local settings b.
package p0;

public final class b0_2 {
    public final y_2 b;

    public b0_2(String id, v_2 clipping, y_2 local, x_2 live, e0_2 metadata, z_2 request) {
        // Only local settings are kept; the library's item also keeps id, clipping and metadata.
        b = local;
    }
}
