// Stand-in for the engine's entity modifier: runs for a duration, tells its listener when it
// starts and when it finishes.
package org.andengine.c.a;

import org.andengine.c.b_2;

public abstract class h implements org.andengine.g.g.g<b_2> {
    /** Listener: a(...) when the modifier starts, b(...) when it finishes. */
    public interface a_2 {
        void a(org.andengine.g.g.g sender, Object data);
        void b(org.andengine.g.g.g sender, Object data);
    }

    protected final float duration;
    protected float elapsed;
    private final a_2 listener;

    protected h(float duration, a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    /** Steps the modifier; true once it has finished. */
    public boolean a(float dt, org.andengine.c.a_2 entity) {
        if (elapsed == 0 && listener != null) listener.a(this, entity);
        elapsed = Math.min(duration, elapsed + dt);
        b(elapsed / duration, entity);
        if (elapsed < duration) return false;
        if (listener != null) listener.b(this, entity);
        return true;
    }

    /** Starts again from the beginning. */
    public void c() { elapsed = 0; }

    /** Applies the state at progress t (0 to 1). */
    protected abstract void b(float t, org.andengine.c.a_2 entity);
}
