// Stand-in for the media library's request metadata; a is the empty one.
package p0;

public final class z_2 {
    public static final z_2 a = new z_2();
}
