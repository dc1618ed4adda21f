/*
 * Uses the MushroomBody constructor that takes no physics world or fixture, and keeps its
 * checkPickup unchanged.
 */
package com.dalnera.level;

/**
 * The mushroom a grown player gets: it stays on its block, and picked up once it raises the
 * player's powerLevel so that he can fire.
 */
class RedMushroomBody extends MushroomBody {

    RedMushroomBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(gameScene, pX, pY, pTextureRegion, vertexBufferObjectManager);
    }
}
