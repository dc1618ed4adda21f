// Stand-in for the engine's animated sprite: steps through its tiles, each for its duration in
// milliseconds, and tells its listener.
package org.andengine.c.e;

public class a_2 extends f {
    /** Animation listener: started, loop finished, frame changed, finished. */
    public interface a_3 {
        void a(a_2 sprite, int initialLoopCount);
        void a(a_2 sprite, int remainingLoopCount, int initialLoopCount);
        void b(a_2 sprite, int oldFrameIndex, int newFrameIndex);
        void a(a_2 sprite);
    }

    private long[] durations;
    private boolean loop;
    private a_3 listener;
    private int frame;
    private float elapsedMs;

    public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    /** Stops the animation. */
    public void az() { durations = null; }

    public void a(long[] durations) { a(durations, true, null); }

    public void a(long[] durations, boolean loop, a_3 listener) {
        this.durations = durations;
        this.loop = loop;
        this.listener = listener;
        frame = 0;
        elapsedMs = 0;
        k(0);
        if (listener != null) listener.a(this, loop ? -1 : 0);
    }

    public void a_(float dt) {
        if (durations != null) {
            elapsedMs += dt * 1000;
            while (durations != null && elapsedMs >= durations[frame]) {
                elapsedMs -= durations[frame];
                a_3 l = listener;
                if (frame < durations.length - 1) {
                    k(++frame);
                    if (l != null) l.b(this, frame - 1, frame);
                } else if (loop) {
                    k(frame = 0);
                    if (l != null) l.a(this, -1, -1);
                } else {
                    durations = null;
                    if (l != null) l.a(this);
                }
            }
        }
        super.a_(dt);
    }
}
