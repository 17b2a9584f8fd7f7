/*
 * Three player events as an owner sees them; an error arrives only as its message text.
 */
package stream;

/** What an ExoVideoView reports of its player. */
public interface StreamCallback {
    void onReady();

    void onBuffering();

    void onError(String message);
}
