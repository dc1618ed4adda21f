/*
 * A MushroomItem tied to one GameScene. Its checkPickup changes the scene's mushroomCount and the
 * player's powerLevel. One constructor takes a physics world and fixture, and the other, which
 * RedMushroomBody uses, takes neither.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.MushroomItem;

/**
 * The mushroom a block gives a small player: picked up once, it raises the player's powerLevel.
 */
class MushroomBody extends MushroomItem {

    final GameScene gameScene;

    MushroomBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        this.gameScene = gameScene;
    }

    MushroomBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        this.gameScene = gameScene;
    }

    @Override
    public void checkPickup() {
        // A dead player cannot pick it up.
        if (gameScene.player.collidesWith(this) && !gameScene.player.dead) {
            remove();
            gameScene.mushroomCount++;
            // Capped at 2: power levels 0, 1 and 2 become 1, 2 and 2.
            gameScene.player.powerLevel = Math.min(2, gameScene.player.powerLevel + 1);
        }
    }
}
