/*
 * Adds walking to PhysicsItem. Only the physics constructor hooks a per-frame step that sets the x
 * speed to 2 m/s and keeps the vertical speed, so the mushroom moves right and still falls.
 */
package com.dalnera.objects.items;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A mushroom: with a body it walks to the right; without one it stays where it grew.
 */
public abstract class MushroomItem extends PhysicsItem {

    public MushroomItem(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
    }

    public MushroomItem(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
        everyFrame(seconds -> {
            // body is null after destroy, so this check keeps the step from touching a removed
            // body.
            if (body != null)
                body.setLinearVelocity(2f, body.getLinearVelocity().y);
        });
    }
}
