// Stand-in for the engine's sprite: an entity showing a texture region, sized to it by default.
package org.andengine.c.e;

public class e extends org.andengine.c.a_2 {
    protected final org.andengine.opengl.c.c.c region;

    public e(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        this(x, y, region.b(), region.c(), region, vbom);
    }

    public e(float x, float y, float w, float h, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, w, h);
        this.region = region;
    }
}
