/*
 * Abstract static block whose subclasses decide in checkPlayerHit what a hit does; the constructor
 * hooks that check to every frame. playFrame and setCollidable are the helpers subclasses use to
 * show a tile and record whether the block breaks.
 */
package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A static block that the player hits from below; checkPlayerHit runs every frame. Its texture
 * holds three tiles a style: frameIndex picks the style, and tile 3 * frameIndex + 1 is the spent
 * block.
 */
public abstract class ItemBlock extends BodySprite {

    /**
     * With frameIndex 1 the spent tile is 3 × 1 + 1 = 4; with the default 0 it is tile 1.
     */
    public int frameIndex = 0;
    /** Set after each hit: true for a block that breaks under the player, false for one that stays. */
    public boolean collidable = true;

    public ItemBlock(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, BodyDef.BodyType.StaticBody, fixtureDef);
        everyFrame(seconds -> checkPlayerHit());
    }

    public abstract void checkPlayerHit();

    /** Stops any animation and shows the tile. */
    public void playFrame(int tile) {
        // az() runs before k(tile), so a running animation cannot replace the chosen tile.
        az();
        k(tile);
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }
}
