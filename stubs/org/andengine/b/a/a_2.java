// Stand-in for the engine's bounded camera: its centre stays inside the bounds.
package org.andengine.b.a;

public class a_2 extends b_2 {
    private float minX, minY, maxX, maxY;

    public a_2(float x, float y, float width, float height) {
        super(x, y, width, height);
        a(x, y, x + width, y + height);
    }

    public void a(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public void a(float centerX, float centerY) {
        super.a(Math.max(minX + d() / 2, Math.min(maxX - d() / 2, centerX)),
                Math.max(minY + e() / 2, Math.min(maxY - e() / 2, centerY)));
    }
}
