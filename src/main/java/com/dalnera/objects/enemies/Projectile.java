/*
 * Enemy shot that gets a fixed leftward speed of 4 × count metres a second at creation, so count 2
 * gives 8 m/s. Every frame it checks its position and destroys itself once H() or I() is below 0.
 */
package com.dalnera.objects.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.BodySprite;
import com.dalnera.objects.LevelInfo;

/**
 * A shot of the enemies: flies left at count times 4 metres a second and goes once it leaves the
 * level.
 */
public class Projectile extends BodySprite {

    public Projectile(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            int count, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, LevelInfo levelInfo) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef);
        // Only the velocity is set here; whether gravity also acts depends on the bodyType passed
        // in.
        body.setLinearVelocity(-4f * count, 0);
        everyFrame(seconds -> {
            if (H() < 0 || I() < 0)
                destroy();
        });
    }
}
