/*
 * Lets the player bounce off a balloon released by SecondPickupBody, once per callback. On each
 * update, if the flag is clear, the balloon's a() test against the player passes, the player is
 * alive and the player's I() exceeds the balloon's I() minus half its L(), it sets the flag. It
 * then starts an l modifier on the balloon and calls bounceOff with the scene's bounce distance
 * and speeds.
 */
package com.dalnera.level;

import android.util.Log;

import org.andengine.c.a.l;

class SecondBalloonPopCallback implements org.andengine.b.b.c {
	final SecondBalloonBody secondBalloonBody;
	boolean balloonPopped;
	
	SecondBalloonPopCallback(SecondBalloonBody secondBalloonBody) {
		this.secondBalloonBody = secondBalloonBody;
		balloonPopped = false;
	}
	
	@Override
	public void e_() {

	}

	@Override
	public void a_(float pSecondsElapsed) 
	{
		// Only a player above the balloon's lower edge can bounce off it
		if (!balloonPopped && secondBalloonBody.balloon.a(secondBalloonBody.secondPickupBody.gameScene.player) 
				&& secondBalloonBody.secondPickupBody.gameScene.player.I() > secondBalloonBody.balloon.I() 
				- secondBalloonBody.balloon.L()
				/ 2f 
				&& !secondBalloonBody.secondPickupBody.gameScene.player.dead) 
		{
			// Set before the modifier and the bounce and never cleared, so the bounce fires only
			// once.
			balloonPopped = true;
			Log.e("aa", "balon");
			secondBalloonBody.balloon.a(new l(2f, secondBalloonBody.balloon
					.I(), 900));
			secondBalloonBody.secondPickupBody.gameScene.player.bounceOff(
					secondBalloonBody.balloon, 2f, secondBalloonBody.secondPickupBody.gameScene.bounceDistance, 500,
					secondBalloonBody.secondPickupBody.gameScene.bounceSpeedX, secondBalloonBody.secondPickupBody.gameScene.bounceSpeedY);
		}
	}
}
