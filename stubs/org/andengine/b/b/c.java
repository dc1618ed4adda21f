// Stand-in for the engine's update handler: a_ runs every frame, e_ resets.
package org.andengine.b.b;

public interface c {
    void a_(float secondsElapsed);

    void e_();
}
