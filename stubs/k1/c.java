// Stand-in for an entry of the bandwidth meter's listener list: b the listener, c set once it is removed.
package k1;

public final class c {
    public final Object b;
    public boolean c;

    public c(Object b) {
        this.b = b;
    }
}
