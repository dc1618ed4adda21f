/*
 * Timer callback that PickupBody's coinMode payout queues 0.1f after a hit; it plays the scene's
 * coin sound unless that sound is null.
 */
package com.dalnera.level;

class PickupCoinCallbackOne implements org.andengine.b.b.b.a_2 {
	final PickupBody pickupBody;
	
	PickupCoinCallbackOne(PickupBody pickupBody) {
		this.pickupBody = pickupBody;
	}

	@Override
	public void a(org.andengine.b.b.b.b_2 pTimerHandler) {
		if (pickupBody.gameScene.resources.coinSound != null)
			pickupBody.gameScene.resources.coinSound.d();
	}
}
