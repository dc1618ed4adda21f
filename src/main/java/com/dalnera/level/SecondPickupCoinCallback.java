/*
 * Timer callback that SecondPickupBody's coin reward queues 0.1f after the pickup sound; it plays
 * the scene's coin sound when that sound is not null.
 */
package com.dalnera.level;

class SecondPickupCoinCallback implements org.andengine.b.b.b.a_2 {
	final SecondPickupBody secondPickupBody;
	
	SecondPickupCoinCallback(SecondPickupBody secondPickupBody) {
		this.secondPickupBody = secondPickupBody;
	}

	@Override
	public void a(org.andengine.b.b.b.b_2 pTimerHandler) {
		if (secondPickupBody.gameScene.resources.coinSound != null)
			secondPickupBody.gameScene.resources.coinSound.d();
	}
}
