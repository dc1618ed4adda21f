/*
 * The constructor hands this object to scene.a. After that, a() answers each touch on that scene
 * with whether root.k() is that same scene.
 */
package com.dalnera.input;

/**
 * Joins a root entity to its scene's touches: a touch that no touch area takes is kept by the
 * scene while the root is attached to it, so it goes no further.
 */
public class TouchController implements org.andengine.c.d.e.a_3 {

    private final org.andengine.c.a_2 root;

    public TouchController(org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.c.d.e scene, org.andengine.c.a_2 root) {
        this.root = root;
        scene.a(this);
    }

    @Override
    public boolean a(org.andengine.c.d.e scene, org.andengine.e.b.a_2 touchEvent) {
        return root.k() == scene;
    }
}
