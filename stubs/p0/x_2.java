// Stand-in for the media library's live settings of a media item: the defaults.
package p0;

public final class x_2 {
    public x_2(w_2 builder) {
    }
}
