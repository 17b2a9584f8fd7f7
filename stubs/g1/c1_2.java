// Stand-in for the media library's shuffle order: b is the order, a its random.
package g1;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class c1_2 {
    public final int[] b;
    public final Random a;

    public c1_2(int[] b, Random a) {
        this.b = b;
        this.a = a;
    }

    /** n entries added at the front: old indices move up by n, 0..n-1 go to random places. */
    public c1_2 a(int n) {
        List<Integer> order = new ArrayList<>();
        for (int index : b) order.add(index + n);
        for (int i = 0; i < n; i++) order.add(a.nextInt(order.size() + 1), i);
        return new c1_2(order.stream().mapToInt(Integer::intValue).toArray(), new Random(a.nextLong()));
    }
}
