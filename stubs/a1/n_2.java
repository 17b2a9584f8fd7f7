// Stand-in for the media library's player event for listeners: a says which.
package a1;

public final class n_2 {
    public final int a;

    public n_2(int a) {
        this.a = a;
    }
}
