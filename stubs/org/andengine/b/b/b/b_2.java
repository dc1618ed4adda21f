// Stand-in for the engine's timer: calls its callback once, after the given seconds.
package org.andengine.b.b.b;

public class b_2 implements org.andengine.b.b.c {
    private final float seconds;
    private final a_2 callback;
    private float elapsed;
    private boolean done;

    public b_2(float seconds, a_2 callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    public void a_(float secondsElapsed) {
        elapsed += secondsElapsed;
        if (!done && elapsed >= seconds) {
            done = true;
            callback.a(this);
        }
    }

    public void e_() {
        elapsed = 0;
        done = false;
    }
}
