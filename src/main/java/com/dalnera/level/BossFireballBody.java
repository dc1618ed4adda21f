/*
 * A Projectile whose per-frame callback runs GameScene's collision rules against the player, and
 * it keeps one flag so that a lasting touch is not counted again.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.LevelInfo;
import com.dalnera.objects.enemies.Projectile;

/**
 * A boss fireball: hurts the player it touches, once per touch; a stomp puts it out.
 */
class BossFireballBody extends Projectile {

    final GameScene gameScene;
    /**
     * True from the frame a touch hurts the player until the first frame they are apart.
     */
    private boolean hitFlag = false;

    BossFireballBody(BossFireListener bossFireListener, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager, int count, org.andengine.d.a.a.e physicsWorld,
            BodyDef.BodyType bodyType, FixtureDef fixtureDef, LevelInfo levelInfo) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, count, physicsWorld, bodyType, fixtureDef, levelInfo);
        this.gameScene = bossFireListener.bossFireBody.gameScene;
        everyFrame(seconds -> {
            // hitFlag is passed as alreadyHit, so while it is set a continuing touch comes back
            // ALREADY_HIT; the default case handles that and changes nothing.
            switch (gameScene.checkCollisionWithObject(gameScene.player, this, hitFlag, false)) {
                case NO_COLLISION:
                    hitFlag = false;
                    break;
                case PLAYER_DIE:
                    hitFlag = true;
                    break;
                // A stomp or an invincible player puts the fireball out at once.
                case ENEMY_DIE:
                    destroy();
                    break;
                default:
                    break;
            }
        });
    }
}
