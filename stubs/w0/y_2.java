// Stand-in for the media library's snapshot of a playlist entry: a its uid, b its source; also the period of a t0_2.
package w0;

public final class y_2 {
    public final Object a;
    public final Object b;

    public y_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
