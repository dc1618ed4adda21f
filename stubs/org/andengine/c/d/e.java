// Stand-in for the engine's scene: the root entity, with touch areas and a touch listener that
// takes what no area took.
package org.andengine.c.d;

import java.util.ArrayList;

import org.andengine.c.c.d;

public class e extends org.andengine.c.a_2 {
    /** Scene touch listener. */
    public interface a_3 {
        boolean a(e scene, org.andengine.e.b.a_2 touchEvent);
    }

    private final ArrayList<d> touchAreas = new ArrayList<>();
    private boolean bindOnDown;
    private d bound;
    private a_3 listener;

    /**
     * An area registered twice is kept once here, whereas the engine's list would take it again.
     */
    public void a(d area) { if (!touchAreas.contains(area)) touchAreas.add(area); }
    public void b(boolean bindOnDown) { this.bindOnDown = bindOnDown; }
    public void a(a_3 listener) { this.listener = listener; }

    /** Hands a touch to the top-most area under it (the area bound on down, if binding is on). */
    public boolean a(org.andengine.e.b.a_2 ev) {
        d target = bindOnDown && !ev.f() ? bound : null;
        for (int i = touchAreas.size() - 1; target == null && i >= 0; i--)
            if (touchAreas.get(i).b(ev.b(), ev.c())) target = touchAreas.get(i);
        if (ev.f()) bound = target;
        else if (ev.g()) bound = null;
        if (target != null) {
            org.andengine.c.a_2 t = (org.andengine.c.a_2) target;
            if (target.a(ev, ev.b() - t.sceneX() + t.J() / 2, ev.c() - t.sceneY() + t.L() / 2)) return true;
        }
        return listener != null && listener.a(this, ev);
    }
}
