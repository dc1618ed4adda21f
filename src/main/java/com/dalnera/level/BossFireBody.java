/*
 * A BodySprite that GameScene places to the left of the boss; its per-frame callback drives the
 * firing timer.
 */
package com.dalnera.level;

import com.dalnera.objects.BodySprite;

/**
 * The boss's fire part: every 2.5 s, while the boss lives and the level goes on, it plays its four
 * tiles once, and BossFireListener shoots a fireball at the end.
 */
class BossFireBody extends BodySprite {

    final GameScene gameScene;
    private float wait = 2.5f;

    BossFireBody(GameScene gameScene, float pX, float pY) {
        super(pX, pY, gameScene.resources.bossFireTexture, gameScene.vertexBufferObjectManager);
        this.gameScene = gameScene;
        everyFrame(seconds -> {
            // While the boss is dying or the level is over, wait keeps falling below zero, so
            // nothing fires.
            wait -= seconds;
            if (wait <= 0 && !gameScene.bossDying && !isLevelOver(gameScene.levelInfo)) {
                // Reset to a flat 2.5, dropping the last frame's overshoot: with 0.016 s frames
                // the shot comes after about 2.512 s.
                wait = 2.5f;
                // Four 100 ms durations, one for each of the 4 columns of bossFireTexture.
                a(new long[] { 100, 100, 100, 100 }, false, new BossFireListener(this));
            }
        });
    }
}
