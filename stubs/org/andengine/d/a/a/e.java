// Stand-in for the engine's physics world: steps a real Box2D world every frame and moves each
// connected entity to its body (32 pixels a metre).
package org.andengine.d.a.a;

import java.util.HashMap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class e implements org.andengine.b.b.c {
    public static final float PIXELS_PER_METER = 32;
    private final World world;
    private final HashMap<Body, org.andengine.c.a_2> connected = new HashMap<>();

    static {
        com.badlogic.gdx.physics.box2d.Box2D.init();
    }

    public e(Vector2 gravity) {
        world = new World(gravity, false);
    }

    public World c() { return world; }

    public void a(org.andengine.c.a_2 entity, Body body) { connected.put(body, entity); }

    /** Destroys a body and forgets its entity. */
    public void a(Body body) {
        connected.remove(body);
        world.destroyBody(body);
    }

    public void a_(float secondsElapsed) {
        world.step(secondsElapsed, 8, 3);
        for (java.util.Map.Entry<Body, org.andengine.c.a_2> c : connected.entrySet()) {
            Vector2 p = c.getKey().getPosition();
            // Only the position follows the body here, whereas the engine's connector also copies
            // the body's angle.
            c.getValue().a(p.x * PIXELS_PER_METER, p.y * PIXELS_PER_METER);
        }
    }

    public void e_() {
    }
}
