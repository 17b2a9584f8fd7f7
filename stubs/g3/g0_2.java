// Stand-in for Guava's immutable list: l(x) makes a list of one.
package g3;

public class g0_2 {
    /**
     * Guava's ImmutableList.of throws NullPointerException on null; this keeps it.
     */
    public static v0_2 l(Object item) {
        return new v0_2(item);
    }
}
