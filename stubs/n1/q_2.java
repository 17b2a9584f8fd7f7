// Stand-in for the media library's clipping settings of a media item: no clipping.
package n1;

public final class q_2 {
}
