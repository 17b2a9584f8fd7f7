// Stand-in for the media library's illegal seek position error.
package p0;

/**
 * The library's exception also records the timeline, item index and position.
 */
public final class s_2 extends IllegalStateException {
}
