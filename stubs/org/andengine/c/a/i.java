// Stand-in for the engine's loop modifier: repeats its modifier for ever.
package org.andengine.c.a;

public class i extends h {
    private final h step;

    public i(h step) {
        super(0, null);
        this.step = step;
    }

    public boolean a(float dt, org.andengine.c.a_2 entity) {
        if (step.a(dt, entity)) step.c();
        return false;
    }

    protected void b(float t, org.andengine.c.a_2 entity) {
    }
}
