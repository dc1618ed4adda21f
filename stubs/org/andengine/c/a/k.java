// Stand-in for the engine's move-x modifier.
package org.andengine.c.a;

public class k extends h {
    private final float from, to;

    /**
     * The ease is ignored here, so the move is always linear, unlike the engine, which applies the
     * ease.
     */
    public k(float duration, float from, float to, org.andengine.g.g.a.e ease) { this(duration, from, to, null, ease); }

    public k(float duration, float from, float to, h.a_2 listener, org.andengine.g.g.a.e ease) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    protected void b(float t, org.andengine.c.a_2 entity) { entity.c(from + (to - from) * t); }
}
