// Stand-in for the engine's scale modifier.
package org.andengine.c.a;

public class o extends h {
    private final float from, to;

    public o(float duration, float from, float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    protected void b(float t, org.andengine.c.a_2 entity) { entity.i(from + (to - from) * t); }
}
