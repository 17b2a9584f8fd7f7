// Stand-in for the media library's supplier of a builder part: supplies the object it was given.
package g1;

import java.util.function.Supplier;

public final class n_2 implements Supplier<Object> {
    private final Object b;

    public n_2(int id, Object b) {
        this.b = b;
    }

    @Override
    public Object get() {
        return b;
    }
}
