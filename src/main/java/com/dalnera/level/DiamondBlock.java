package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.PhysicsItem;

/**
 * A bonus created by a diamond hidden block. It awards 350 points once when the living player
 * touches it.
 */
class DiamondBlock extends PhysicsItem {

    final HiddenBlock hiddenBlock;
    boolean done = false;

    DiamondBlock(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vertexBufferObject, final org.andengine.d.a.a.e physicsWorld, FixtureDef fix) {
        super(pX, pY, pTextureRegion, vertexBufferObject, physicsWorld, fix);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public void checkPickup() {
        // done is set along with remove(). Any later checkPickup call before the sprite is gone
        // therefore cannot award the points twice.
        if (!done && hiddenBlock.gameScene.player.a(this) && !hiddenBlock.gameScene.player.dead) {
            remove();
            done = true;

            if (hiddenBlock.gameScene.gameManager.gemSound != null)
                hiddenBlock.gameScene.gameManager.gemSound.d();
            hiddenBlock.gameScene.addScore(350);
        }
    }
}
