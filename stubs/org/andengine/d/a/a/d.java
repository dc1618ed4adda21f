// Stand-in for the engine's physics factory: fixture definitions and box bodies in pixels.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class d {
    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor,
            short category, short mask, short group) {
        FixtureDef f = new FixtureDef();
        f.density = density;
        f.restitution = elasticity;
        f.friction = friction;
        f.isSensor = sensor;
        f.filter.categoryBits = category;
        f.filter.maskBits = mask;
        f.filter.groupIndex = group;
        return f;
    }

    /** A box body centred at (x, y), w by h pixels. */
    public static Body a(e world, float x, float y, float w, float h, BodyDef.BodyType type, FixtureDef fixture) {
        BodyDef def = new BodyDef();
        def.type = type;
        // Every body gets fixed rotation here, whereas the engine's box body can rotate.
        def.fixedRotation = true;
        def.position.set(x / e.PIXELS_PER_METER, y / e.PIXELS_PER_METER);
        Body body = world.c().createBody(def);
        PolygonShape box = new PolygonShape();
        box.setAsBox(w / 2 / e.PIXELS_PER_METER, h / 2 / e.PIXELS_PER_METER);
        fixture.shape = box;
        body.createFixture(fixture);
        box.dispose();
        return body;
    }
}
