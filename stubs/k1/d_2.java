// Stand-in for the media library's bandwidth meter type; k1.g is the one the player holds.
package k1;

public interface d_2 {
}
