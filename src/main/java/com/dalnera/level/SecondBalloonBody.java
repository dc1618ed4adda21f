/*
 * Pairs a single item block with its balloon. a() does nothing, and b() puts a
 * SecondBalloonPopCallback built from this pair on the balloon, so the callback reaches both
 * through these fields.
 */
package com.dalnera.level;

/**
 * Once a single item block's balloon has come down, registers SecondBalloonPopCallback on it.
 */
class SecondBalloonBody implements org.andengine.c.a.h.a_2 {
    final SecondPickupBody secondPickupBody;
    final org.andengine.c.e.e balloon;

    SecondBalloonBody(SecondPickupBody secondPickupBody, org.andengine.c.e.e balloon) {
        this.secondPickupBody = secondPickupBody;
        this.balloon = balloon;
    }

    @Override
    public void a(org.andengine.g.g.g sender, Object data) {
    }

    @Override
    public void b(org.andengine.g.g.g sender, Object data) {
        balloon.a(new SecondBalloonPopCallback(this));
    }
}
