/*
 * Adds to ItemBlock a way to show the block spent: markUsed passes the tile aI() - 1 to playFrame,
 * which also stops any animation.
 */
package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A block that gives its content once; markUsed shows it used (its last tile).
 */
public abstract class SingleItemBlock extends ItemBlock {

    public SingleItemBlock(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
    }

    public void markUsed() {
        playFrame(aI() - 1);
    }
}
