/*
 * Base for items that blocks release. Both constructors hook checkPickup to every frame: one for a
 * sprite without a body, the other for a dynamic Box2D body that falls and collides. Subclasses
 * supply checkPickup, and remove hands the item to BodySprite.destroy.
 */
package com.dalnera.objects.items;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.BodySprite;

/**
 * An item that a block gives out: a dynamic body (or none, without a physics world) that
 * checkPickup tests against the player every frame.
 */
public abstract class PhysicsItem extends BodySprite {

    public PhysicsItem(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        everyFrame(seconds -> checkPickup());
    }

    public PhysicsItem(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, BodyDef.BodyType.DynamicBody, fixtureDef);
        everyFrame(seconds -> checkPickup());
    }

    public abstract void checkPickup();

    /** Takes the item out of the level. */
    public void remove() {
        destroy();
    }
}
