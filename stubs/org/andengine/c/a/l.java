// Stand-in for the engine's move-y modifier.
package org.andengine.c.a;

public class l extends h {
    private final float from, to;

    public l(float duration, float from, float to) { this(duration, from, to, null); }

    public l(float duration, float from, float to, h.a_2 listener) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    protected void b(float t, org.andengine.c.a_2 entity) { entity.a(entity.H(), from + (to - from) * t); }
}
