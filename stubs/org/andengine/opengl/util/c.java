// Stand-in for the engine's GL state; nothing is drawn, so it does nothing.
package org.andengine.opengl.util;

public class c {
    /** Enables dithering. */
    public void d() {
    }
}
