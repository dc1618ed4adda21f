// Stand-in for the engine's font: a size and a colour; nothing is drawn.
package org.andengine.opengl.b;

public class c {
    public final float size;
    public final int color;

    public c(float size, int color) {
        this.size = size;
        this.color = color;
    }
}
