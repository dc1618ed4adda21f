/*
 * A timer callback holding one PickupBody; when the timer fires it only clears that block's
 * coinMode.
 */
package com.dalnera.level;

/**
 * Ends a coin block's coin time: its next hit pays the last coin and leaves it spent.
 */
class CoinTimerCallback implements org.andengine.b.b.b.a_2 {
    final PickupBody pickupBody;

    CoinTimerCallback(PickupBody pickupBody) {
        this.pickupBody = pickupBody;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 pTimerHandler) {
        pickupBody.coinMode = false;
    }
}
