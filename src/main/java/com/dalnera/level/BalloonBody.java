/*
 * Pairs an item block with its balloon. a() does nothing, and b() puts a BalloonPopCallback built
 * from this pair on the balloon, so the callback reaches both through these fields.
 */
package com.dalnera.level;

/**
 * Once an item block's balloon has come down, registers BalloonPopCallback on it.
 */
class BalloonBody implements org.andengine.c.a.h.a_2 {
    final PickupBody pickupBody;
    final org.andengine.c.e.e balloon;

    BalloonBody(PickupBody pickupBody, org.andengine.c.e.e balloon) {
        this.pickupBody = pickupBody;
        this.balloon = balloon;
    }

    @Override
    public void a(org.andengine.g.g.g sender, Object data) {
    }

    @Override
    public void b(org.andengine.g.g.g sender, Object data) {
        balloon.a(new BalloonPopCallback(this));
    }
}
