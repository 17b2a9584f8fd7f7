/*
 * Mutable holder of one stream's URL and label; nothing here checks either value.
 */
package stream;

/** One entry of the multi-view screen's stream list. */
public class StreamInfo {
    public String url;
    public String name;
}
