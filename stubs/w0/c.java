// Stand-in for the parts of the media library's player that release() frees (audio focus, stream volume, track selector): b set once freed; ExoPlayer frees its own.
package w0;

public final class c {
    public Object c;
    public boolean b;

    public void a() {
        b = true;
    }

    public void d() {
        b = true;
    }

    public void h() {
        b = true;
    }
}
