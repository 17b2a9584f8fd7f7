// Stand-in for the media library's playlist entry: a its media source, b its uid.
package w0;

import g1.a_2;

public final class r0_2 {
    public final a_2 a;
    public final Object b = new Object();

    /**
     * lazyPreparation is ignored in this stub, while the library's entry hands it to the masking
     * source it wraps.
     */
    public r0_2(a_2 a, boolean lazyPreparation) {
        this.a = a;
    }
}
