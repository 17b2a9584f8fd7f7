// Stand-in for Guava's regular immutable list over a plain array: k is its size, l the empty one.
package g3;

public final class v0_2 {
    public static final v0_2 l = new v0_2();
    private final Object[] items;
    public final int k;

    public v0_2(Object... items) {
        this.items = items;
        k = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
