/*
 * A Projectile that is given a fixed velocity as soon as the super constructor has made its body.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.LevelInfo;
import com.dalnera.objects.enemies.Projectile;

/**
 * What the boss's death animation drops: it falls at 3 metres a second and goes below the level.
 */
class BossDeathBody extends Projectile {

    BossDeathBody(BossDeathAnimationListener listener, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager, int count, org.andengine.d.a.a.e physicsWorld,
            BodyDef.BodyType bodyType, FixtureDef fixtureDef, LevelInfo levelInfo) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, count, physicsWorld, bodyType, fixtureDef, levelInfo);
        // Negative y points down here, matching the -25 gravity that GameScene gives its world.
        body.setLinearVelocity(0, -3f);
    }
}
