// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.andengine.c.a;

public class p extends h {
    private final h[] steps;
    private int current;

    public p(h... steps) {
        super(0, null);
        this.steps = steps;
    }

    public boolean a(float dt, org.andengine.c.a_2 entity) {
        // Time left over when a step ends is dropped here, whereas the engine's sequence hands it
        // to the next step.
        if (steps[current].a(dt, entity)) current++;
        return current == steps.length;
    }

    public void c() {
        current = 0;
        for (h s : steps) s.c();
    }

    protected void b(float t, org.andengine.c.a_2 entity) {
    }
}
