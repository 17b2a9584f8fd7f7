// Stand-in for the media library's playback info: a the timeline, b the period, e the state (1 idle .. 4 ended), p, q, r positions in us.
package w0;

public final class t0_2 {
    public final w0_2 a;
    public final y_2 b;
    public final int e;
    public final boolean o;
    public long p;
    public long q;
    public long r;

    t0_2(w0_2 a, y_2 b, int e, boolean o, long p, long q, long r) {
        this.a = a;
        this.b = b;
        this.e = e;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    public t0_2 a() {
        return new t0_2(a, b, e, false, p, q, r);
    }

    public t0_2 b(y_2 period) {
        return new t0_2(a, period, e, o, p, q, r);
    }

    public t0_2 g(int state) {
        return new t0_2(a, b, state, o, p, q, r);
    }
}
