/*
 * A kinematic body, so gravity does not act on it. It gets a fixed horizontal speed at creation
 * and a one-second handler that calls destroy, and destroy first drops it from gameScene.bullets
 * so the scene's list never keeps a removed bullet.
 */
package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.level.GameScene;

/**
 * The player's shot: flies level for a second, then goes. GameScene.bullets holds the live ones.
 */
public class Bullet extends BodySprite {

    private final GameScene gameScene;

    public Bullet(GameScene gameScene, float pX, float pY, int side) {
        super(pX, pY, gameScene.resources.bulletTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld,
                BodyDef.BodyType.KinematicBody, GameScene.kinematicFixture);
        this.gameScene = gameScene;
        // side is -1 or 1 from Player.fire, giving 12 m/s left or right with no vertical speed.
        body.setLinearVelocity(side * 12f, 0);
        a(new org.andengine.b.b.b.b_2(1f, timer -> destroy()));
    }

    @Override
    public void destroy() {
        gameScene.bullets.remove(this);
        super.destroy();
    }
}
