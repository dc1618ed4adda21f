/*
 * Pairs a hidden block with its balloon. a() does nothing, and b() puts a new BalloonLaunchHandler
 * built from this pair on the balloon, so the handler reaches both through these fields.
 */
package com.dalnera.level;

/**
 * Once a hidden block's balloon has come down, registers BalloonLaunchHandler on it.
 */
class BalloonAction implements org.andengine.c.a.h.a_2 {
    final HiddenBlock hiddenBlock;
    final org.andengine.c.e.e balloon;

    BalloonAction(HiddenBlock hiddenBlock, org.andengine.c.e.e balloon) {
        this.hiddenBlock = hiddenBlock;
        this.balloon = balloon;
    }

    @Override
    public void a(org.andengine.g.g.g sender, Object data) {
    }

    @Override
    public void b(org.andengine.g.g.g sender, Object data) {
        balloon.a(new BalloonLaunchHandler(this));
    }
}
