// Stand-in for the engine: holds the camera and the current scene, runs frames (updates, then the
// pre-draw steps; nothing is drawn) and hands touches to the camera's HUD, then to the scene.
package org.andengine.b;

public class e {
    private final org.andengine.b.a.b_2 camera;
    private final org.andengine.opengl.util.c gl = new org.andengine.opengl.util.c();
    private org.andengine.c.d.e scene;

    public e(org.andengine.b.a.b_2 camera) {
        this.camera = camera;
    }

    public org.andengine.b.a.b_2 f() { return camera; }
    public org.andengine.c.d.e g() { return scene; }
    public void a(org.andengine.c.d.e scene) { this.scene = scene; }

    /** One frame of dt seconds. */
    public void a(float dt) {
        org.andengine.c.d.e hud = camera.f();
        if (scene != null) {
            scene.a_(dt);
            scene.a(gl, camera);
        }
        if (hud != null) {
            hud.a_(dt);
            hud.a(gl, camera);
        }
    }

    /** A touch at (x, y) camera units from the screen's lower left corner. */
    public boolean a(int action, float x, float y) {
        org.andengine.c.d.e hud = camera.f();
        if (hud != null && hud.a(new org.andengine.e.b.a_2(action, x, y))) return true;
        return scene != null && scene.a(new org.andengine.e.b.a_2(action,
                camera.b() - camera.d() / 2 + x, camera.c() - camera.e() / 2 + y));
    }
}
