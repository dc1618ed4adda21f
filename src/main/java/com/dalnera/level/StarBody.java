/*
 * A PhysicsItem tied to one GameScene. On pickup it counts a star and turns invincibility on, then
 * leaves a scene timer to turn it off.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.PhysicsItem;

/**
 * The star a block gives: picked up once, it makes the player invincible for ten seconds.
 */
class StarBody extends PhysicsItem {

    final GameScene gameScene;

    StarBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        this.gameScene = gameScene;
    }

    @Override
    public void checkPickup() {
        // A dead player cannot pick it up.
        if (gameScene.player.collidesWith(this) && !gameScene.player.dead) {
            remove();
            gameScene.starCount++;
            gameScene.player.setInvincible(true);
            // The timer is added to the scene, not to the star, so it does not depend on the star
            // after remove.
            gameScene.a(new org.andengine.b.b.b.b_2(10f, timer -> gameScene.player.setInvincible(false)));
        }
    }
}
