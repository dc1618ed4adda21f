/*
 * A sprite with no body that runs one modifier from pY to pY + 60 over 0.4 seconds and calls e()
 * from the listener's second callback.
 */
package com.dalnera.objects.items;

/**
 * The coin that a block pays out: rises 60 pixels in 0.4 s and goes.
 */
public class CoinPopup extends org.andengine.c.e.e {

    public CoinPopup(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        a(new org.andengine.c.a.l(0.4f, pY, pY + 60, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(org.andengine.g.g.g sender, Object data) {
            }

            @Override
            public void b(org.andengine.g.g.g sender, Object data) {
                // The first callback is left empty; only this one acts.
                e();
            }
        }));
    }
}
