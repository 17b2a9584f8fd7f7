// Stand-in for the media library's live settings builder: the defaults.
package p0;

public final class w_2 {
}
