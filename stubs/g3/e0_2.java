// Stand-in for Guava's unmodifiable iterator; g0_2.i is the empty one.
package g3;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class e0_2 implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
