// Stand-in for the engine's touch area.
package org.andengine.c.c;

public interface d {
    /** Takes a touch; localX and localY are relative to the area's lower left corner. */
    boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY);

    /** Whether the scene point lies inside the area. */
    boolean b(float sceneX, float sceneY);
}
