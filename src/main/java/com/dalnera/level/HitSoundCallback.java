/*
 * Timer callback that plays the coin sound from the HiddenBlock's scene resources, doing nothing
 * when that sound is null.
 */
package com.dalnera.level;

class HitSoundCallback implements org.andengine.b.b.b.a_2 {
	final HiddenBlock hiddenBlock;
	
	HitSoundCallback(HiddenBlock hiddenBlock) {
		this.hiddenBlock = hiddenBlock;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b_2 pTimerHandler) {
		if (hiddenBlock.gameScene.resources.coinSound != null)
			hiddenBlock.gameScene.resources.coinSound.d();
	}
}
