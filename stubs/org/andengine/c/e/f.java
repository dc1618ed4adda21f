// Stand-in for the engine's tiled sprite: shows one tile of its region at a time, flipped or not.
package org.andengine.c.e;

public class f extends e {
    private int tile;
    private boolean flipped;

    public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    public void k(int tile) { this.tile = tile; }
    public int aH() { return tile; }
    public int aI() { return region.a(); }
    public void i(boolean flipped) { this.flipped = flipped; }
    public boolean aJ() { return flipped; }
}
