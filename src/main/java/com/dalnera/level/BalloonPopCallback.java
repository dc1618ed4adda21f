/*
 * Lets the player bounce off a balloon once per callback. Each update it checks that the flag is
 * still clear, that the balloon's a() test against the player passes, that the player is alive,
 * and that the player's I() exceeds the balloon's I() minus half its L(). It then starts a new l
 * modifier on the balloon and calls bounceOff with the scene's bounce settings.
 */
package com.dalnera.level;

import android.util.Log;

import org.andengine.c.a.l;

class BalloonPopCallback implements org.andengine.b.b.c {
	final BalloonBody balloonBody;
	boolean balloonPopped;
	
	BalloonPopCallback(BalloonBody balloonBody) {
		this.balloonBody = balloonBody;
		balloonPopped = false;
	}
	
	@Override
	public void e_() {

	}

	@Override
	public void a_(float pSecondsElapsed) 
	{
		// Only a player above the balloon's lower edge can bounce off it
		if (!balloonPopped && balloonBody.balloon.a(balloonBody.pickupBody.gameScene.player) 
				&& balloonBody.pickupBody.gameScene.player.I() > balloonBody.balloon.I() 
				- balloonBody.balloon.L()
				/ 2f 
				&& !balloonBody.pickupBody.gameScene.player.dead) 
		{
			// Set before the modifier and the bounce, and never cleared here, so later updates
			// skip the whole block.
			balloonPopped = true;
			Log.e("aa", "balon");
			balloonBody.balloon.a(new l(2f, balloonBody.balloon
					.I(), 900));
			balloonBody.pickupBody.gameScene.player.bounceOff(
					balloonBody.balloon, 2f, balloonBody.pickupBody.gameScene.bounceDistance, 500,
					balloonBody.pickupBody.gameScene.bounceSpeedX, balloonBody.pickupBody.gameScene.bounceSpeedY);
		}
	}
}
