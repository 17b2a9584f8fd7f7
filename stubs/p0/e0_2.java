// Stand-in for the media library's media metadata; y is the empty one.
package p0;

public final class e0_2 {
    public static final e0_2 y = new e0_2();
}
