/*
 * Diamond spawned by SecondPickupBody's diamond reward. The first time the live player collides
 * with it, checkPickup removes it, plays the gem sound when one is loaded and adds 350 to the
 * score.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.PhysicsItem;

class SecondPickupDiamondBody extends PhysicsItem
{
	final SecondPickupBody secondPickupBody;
	/**
	 * Set right after remove(), so any later checkPickup call skips the payout.
	 */
	boolean diamondConsumed = false;

	SecondPickupDiamondBody(SecondPickupBody secondPickupBody, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e vertexBufferObjectManager, 
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) 
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
		this.secondPickupBody = secondPickupBody;
	}
	
	@Override
	public void checkPickup() {
		if (!diamondConsumed && secondPickupBody.gameScene.player.collidesWith(this)
				&& !secondPickupBody.gameScene.player.dead) 
		{
			remove();
			diamondConsumed = true;
				
			if (secondPickupBody.gameScene.resources.gemSound != null)
				secondPickupBody.gameScene.resources.gemSound.d();
			secondPickupBody.gameScene.addScore(350);
		}
	}
}
