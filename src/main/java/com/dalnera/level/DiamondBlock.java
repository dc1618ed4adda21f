package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.item.PhysicsSprite;

/**
 * A bonus created by a diamond hidden block. It awards 350 points once when the living player
 * touches it.
 */
class DiamondBlock extends PhysicsSprite {

    final HiddenBlock hiddenBlock;
    boolean done = false;

    DiamondBlock(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vertexBufferObject, final org.andengine.d.a.a.e physicsWorld, FixtureDef fix) {
        super(pX, pY, pTextureRegion, vertexBufferObject, physicsWorld, fix);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public void checkTrigger() {
        // done is set along with destroy(). Any later checkTrigger call before the sprite is gone
        // therefore cannot award the points twice.
        if (!done && hiddenBlock.gameScene.player.a(this) && !hiddenBlock.gameScene.player.dead) {
            destroy();
            done = true;

            if (hiddenBlock.gameScene.gameManager.bonusSound != null)
                hiddenBlock.gameScene.gameManager.bonusSound.d();
            hiddenBlock.gameScene.addScore(350);
        }
    }
}
