// Stand-in for the media library's supplier of a builder part: supplies the object it was given.
package g1;

import java.util.function.Supplier;

public final class n_2 implements Supplier<Object> {
    private final Object supplied;

    public n_2(int id, Object supplied) {
        this.supplied = supplied;
    }

    @Override
    public Object get() {
        return supplied;
    }
}
