// Stand-in for the engine's camera: a centre and a size in scene units, and the HUD scene that
// stays on screen over it.
package org.andengine.b.a;

public class b_2 {
    private float centerX, centerY;
    private final float width, height;
    private org.andengine.c.d.e hud;

    public b_2(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        a(x + width / 2, y + height / 2);
    }

    public void a(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public float b() { return centerX; }
    public float c() { return centerY; }
    public float d() { return width; }
    public float e() { return height; }
    public org.andengine.c.d.e f() { return hud; }
    public void a(org.andengine.c.d.e hud) { this.hud = hud; }
}
