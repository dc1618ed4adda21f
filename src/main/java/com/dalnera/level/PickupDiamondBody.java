/*
 * Diamond spawned by PickupBody's diamond reward. The first time the live player collides with it,
 * checkPickup calls remove(), plays the gem sound and adds 350 to the score.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.PhysicsItem;

class PickupDiamondBody extends PhysicsItem
{
	final PickupBody pickupBody;
	/**
	 * Set right after remove(), so any later checkPickup call does nothing.
	 */
	boolean diamondConsumed = false;

	PickupDiamondBody(PickupBody pickupBody, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e vertexBufferObjectManager, 
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) 
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
		this.pickupBody = pickupBody;
	}
	
	@Override
	public void checkPickup() {
		if (!diamondConsumed && pickupBody.gameScene.player.collidesWith(this)
				&& !pickupBody.gameScene.player.dead) 
		{
			remove();
			diamondConsumed = true;
				
			if (pickupBody.gameScene.resources.gemSound != null)
				pickupBody.gameScene.resources.gemSound.d();
			pickupBody.gameScene.addScore(350);
		}
	}
}
