// Stand-in for the engine's entity: a position (its centre, y up, relative to its parent), a size,
// children, update handlers and modifiers. It draws nothing. a(boolean) sets whether its children
// are shown and f(boolean) whether they are updated.
package org.andengine.c;

import java.util.ArrayList;

public class a_2 implements b_2 {
    protected float x, y, w, h, scaleX = 1, scaleY = 1, rotation;
    protected boolean visible = true, childrenVisible = true, childrenIgnoreUpdate;
    protected int zIndex;
    protected a_2 parent;
    protected final ArrayList<a_2> children = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<>();
    private final ArrayList<org.andengine.c.a.h> modifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public float H() { return x; }
    public float I() { return y; }
    public float J() { return w * scaleX; }
    public float L() { return h * scaleY; }
    public float O() { return scaleY; }
    public void c(float x) { this.x = x; }
    public void a(float x, float y) { this.x = x; this.y = y; }
    public void i(float scale) { scaleX = scaleY = scale; }
    public void g(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void j(float rotation) { this.rotation = rotation; }
    public void d(boolean visible) { this.visible = visible; }
    public boolean g() { return visible; }
    public void a(boolean childrenVisible) { this.childrenVisible = childrenVisible; }
    public void f(boolean childrenIgnoreUpdate) { this.childrenIgnoreUpdate = childrenIgnoreUpdate; }
    public void h(int zIndex) { this.zIndex = zIndex; }
    public a_2 k() { return parent; }
    public ArrayList<a_2> m() { return children; }

    /** Attaches a child. */
    public void c(b_2 child) {
        a_2 e = (a_2) child;
        // A child that already has a parent is silently moved here, whereas the engine throws.
        if (e.parent != null) e.e();
        e.parent = this;
        children.add(e);
    }

    /** Detaches this entity from its parent. */
    public void e() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    /** The centre in scene space. */
    public float sceneX() { return parent == null ? x : parent.sceneX() + x; }
    public float sceneY() { return parent == null ? y : parent.sceneY() + y; }

    /** Collides with: the two boxes overlap in scene space. */
    public boolean a(b_2 other) {
        a_2 o = (a_2) other;
        // Rotation is ignored, since the boxes stay axis-aligned, whereas the engine tests the
        // rotated shapes.
        return Math.abs(sceneX() - o.sceneX()) <= (J() + o.J()) / 2
                && Math.abs(sceneY() - o.sceneY()) <= (L() + o.L()) / 2;
    }

    public void a(org.andengine.b.b.c handler) { handlers.add(handler); }
    public void a(org.andengine.c.a.h modifier) { modifiers.add(modifier); }

    /** One frame: update handlers, modifiers, then the children. */
    public void a_(float dt) {
        for (org.andengine.b.b.c u : new ArrayList<>(handlers)) u.a_(dt);
        for (org.andengine.c.a.h m : new ArrayList<>(modifiers))
            if (m.a(dt, this)) modifiers.remove(m);
        if (!childrenIgnoreUpdate)
            for (a_2 c : new ArrayList<>(children)) if (c.parent == this) c.a_(dt);
    }

    /** Where the entity would be drawn: calls the pre-draw step of each shown entity. */
    public void a(org.andengine.opengl.util.c gl, org.andengine.b.a.b_2 camera) {
        if (!visible) return;
        b(gl, camera);
        if (childrenVisible) for (a_2 c : new ArrayList<>(children)) c.a(gl, camera);
    }

    protected void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b_2 camera) {
    }
}
