// Stand-in for the engine's touchable tiled sprite: a touch area over its box.
package org.andengine.c.e;

public class c extends f implements org.andengine.c.c.d {
    public c(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) { return false; }

    public boolean b(float sceneX, float sceneY) {
        return Math.abs(sceneX - sceneX()) <= J() / 2 && Math.abs(sceneY - sceneY()) <= L() / 2;
    }
}
