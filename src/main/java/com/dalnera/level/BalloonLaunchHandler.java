/*
 * Checks on each a_(float) call whether the player may take the balloon held by balloonAction, and
 * acts at most once; e_() is empty.
 */
package com.dalnera.level;

import android.util.Log;

import org.andengine.c.a.l;

class BalloonLaunchHandler implements org.andengine.b.b.c {

    boolean fired;
    final BalloonAction balloonAction;

    BalloonLaunchHandler(BalloonAction balloonAction) {
        this.balloonAction = balloonAction;
        fired = false;
    }

    @Override
    public void e_() {}

    @Override
    public void a_(float pSecondsElapsed) {
        // The player must pass balloon.a(...), have an I() greater than the balloon's I() minus
        // half its L(), and be alive. fired is set first, so the l modifier toward 900f and
        // rideBalloon run only once.
        if (!fired && balloonAction.balloon.a(balloonAction.hiddenBlock.gameScene.player) && balloonAction.hiddenBlock.gameScene.player.I() > balloonAction.balloon.I() - balloonAction.balloon.L()/2 && !balloonAction.hiddenBlock.gameScene.player.dead) {
            fired = true;
            Log.e("aa", "balon");
            balloonAction.balloon.a(new l(2f, balloonAction.balloon.I(), 900f));
            balloonAction.hiddenBlock.gameScene.player.rideBalloon(balloonAction.balloon, 2.0f, balloonAction.hiddenBlock.gameScene.balloonSpeed, 500, balloonAction.hiddenBlock.gameScene.balloonStartX, balloonAction.hiddenBlock.gameScene.balloonStartY);
        }
    }
}
