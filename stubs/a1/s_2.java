// Stand-in for the media library's release task: marks the analytics collector it was given released.
package a1;

import x0.d_2;

public final class s_2 implements Runnable {
    private final d_2 collector;

    public s_2(int id, Object collector) {
        this.collector = (d_2) collector;
    }

    @Override
    public void run() {
        collector.a = true;
    }
}
