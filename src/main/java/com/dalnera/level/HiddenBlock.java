/*
 * Turns a tile into a one-shot bonus block. checkPlayerHit accepts the hit the code marks as a
 * bottom collision, marks the block spent and clears GameScene.pickupEnabled. It then reads the
 * name of the first tile property to pick a payout. A coin updates coinCount and score here; star,
 * diamond, mushroom and balloon build objects that keep the GameScene or this block, so they can
 * reach scene state later. Every accepted hit raises blocksFound and may unlock an achievement,
 * which is remembered in the scene's preferences.
 */
package com.dalnera.level;

import com.adventure.princesssofia.world.runfree.R;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameManager;
import com.dalnera.objects.ItemBlock;
import com.dalnera.objects.items.CoinPopup;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

class HiddenBlock extends ItemBlock {

    /**
     * DiamondBlock and BalloonLaunchHandler reach the scene through hiddenBlock.gameScene.
     */
    final GameScene gameScene;
    /**
     * Read only when the block is hit, not in the constructor; only the first property's name
     * matters.
     */
    final org.andengine.d.b.d tileProperties;
    final int gridRow;
    final int gridColumn;

    private boolean collected = false;


    /**
     * Hidden block which holds one of the game's bonuses: coins, stars, diamonds, mushrooms or baloons.
     * Extracts values from the tiled map properties.
     */
    HiddenBlock(GameScene gameScene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vertexBufferObject, final org.andengine.d.a.a.e physicsWorld, FixtureDef fix, int gridRow, int gridColumn, org.andengine.d.b.d tileProperties) {
        super(pX, pY, pTextureRegion, vertexBufferObject, physicsWorld, fix);
        this.gameScene = gameScene;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
        this.tileProperties = tileProperties;
    }

    /**
     * Sprite based contact.
     */
    @Override
    public void checkPlayerHit() {
        // Returns early after the first payout, and while pickupEnabled is off. A hit clears
        // pickupEnabled below, and nothing in this class sets it back.
        if (a(gameScene.skipBlock) || !gameScene.pickupEnabled || collected) return;
        // All five checks must hold. Example with player I()=100, L()=60, O()=1: 100 - 30 + 20 =
        // 90, which is below 130 - 32 = 98 for a block whose I() is 130. The player's H() must
        // also be within 16 of this block's.
        if (gameScene.player.a(this) && gameScene.player.getBody().getLinearVelocity().y >= 0.0f
        && (gameScene.player.I() - gameScene.player.L() / 2)  + ((gameScene.player.L() / 3) * gameScene.player.O()) < I() - 32
         && Math.abs(gameScene.player.H() - H()) <= 16 && !gameScene.player.dead) {//checking for bottom collision with player
            collected = true;
            // Cleared before any bonus is spawned. No other block can trigger through this path
            // until pickupEnabled is set again elsewhere.
            gameScene.pickupEnabled = false;

            // Outside gridMode the block fills four cells, (gridRow, gridColumn) to (gridRow+1,
            // gridColumn+1), so both indices plus one must fit hiddenBlockGrid. In gridMode this
            // is skipped, and destroy() is called at the end instead.
            if (!gameScene.gridMode) {
                gameScene.hiddenBlockGrid[gridRow][gridColumn] = this;
                gameScene.hiddenBlockGrid[gridRow][gridColumn+1] = this;
                gameScene.hiddenBlockGrid[gridRow+1][gridColumn] = this;
                gameScene.hiddenBlockGrid[gridRow+1][gridColumn+1] = this;
                gameScene.registerBlock(this, true);
            }

            az();

            k(aI() - 1);
            d(true);
            final org.andengine.d.b.i<org.andengine.d.b.g> properties = tileProperties.e();
            // Only element 0's a() is compared, with exact, case-sensitive strings. An empty list
            // or an unmatched name gives no bonus, yet the block still counts as found below.
            if (properties.size() == 0) {
                //no tile properties have been set, skip.
            } else {
                if (properties.get(0).a().equals("coin")) {
                    // coinCount rises before updateHud so the HUD reads the new value. The coin
                    // adds its 50 points here, while the other names only create objects in this
                    // method.
                    gameScene.coinCount++;
                    gameScene.updateHud();
                    if (gameScene.gameManager.coinSound != null)
                        gameScene.gameManager.coinSound.d();
                    a(new org.andengine.b.b.b.b_2(0.1f, new HitSoundCallback(this)));
                    gameScene.c(new CoinPopup(H(), I() + L() / 2 + 20 + gameScene.gameManager.coinTexture.c() / 2, gameScene.gameManager.coinTexture, gameScene.vertexBufferObjectManager));
                    gameScene.addScore(50);
                } else {
                    if (properties.get(0).a().equals("star")) {
                        if (gameScene.gameManager.gemSound != null)
                            gameScene.gameManager.gemSound.d();
                        // The fixture arguments differ only in the second value: 1 for the star,
                        // 0.6f for the diamond and 0 for the mushroom, with the same trailing (4,
                        // 129, 0).
                        StarBody star = new StarBody(gameScene, H(), I() + 11, gameScene.gameManager.starTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 4, (short) 129, (short)0));
                        gameScene.spriteLayer.c(star);
                    } else if (properties.get(0).a().equals("diamond")) {
                        if (gameScene.gameManager.gemSound != null)
                            gameScene.gameManager.gemSound.d();
                        // DiamondBlock keeps this block only to reach gameScene; its own
                        // checkPickup awards 350 points once.
                        DiamondBlock diamond = new DiamondBlock(this, H() + 1, I() + L()/2 + 20, gameScene.gameManager.diamondTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.a.a.d.a(0, 0.6f, 0, false, (short) 4, (short) 129, (short) 0));
                        gameScene.c(diamond);
                    } else if (properties.get(0).a().equals("mush")) {
                        if (gameScene.gameManager.mushroomSound != null)
                            gameScene.gameManager.mushroomSound.d();
                        // powerLevel 0 gets a MushroomBody with its own fixture in the physics
                        // world. Any other power level gets a RedMushroomBody, which is built
                        // without a physics world.
                        if (gameScene.player.powerLevel == 0) {
                            MushroomBody mushroom = new MushroomBody(gameScene, H(), I() + 10, gameScene.gameManager.mushroomTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 4, (short) 129, (short) 0));
                            gameScene.spriteLayer.c(mushroom);
                        } else {
                            RedMushroomBody mushroom = new RedMushroomBody(gameScene, H(), I() + 11, gameScene.gameManager.redMushroomTexture, gameScene.vertexBufferObjectManager);
                            gameScene.spriteLayer.c(mushroom);
                        }
                    } else if (properties.get(0).a().equals("baloon")) {
                        // The balloon gets 800 as its second constructor argument. Its l modifier
                        // ends at this block's I() + 160 and carries a BalloonAction for this
                        // block and balloon. A second i modifier wraps two o values mirrored
                        // around 1.0.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(H(), 800, gameScene.gameManager.balloonTexture, gameScene.vertexBufferObjectManager);
                        balloon.j(0);
                        if (gameScene.gameManager.balloonSound != null)
                            gameScene.gameManager.balloonSound.d();
                        balloon.a(new l(2, balloon.I(), I() + 160, new BalloonAction(this, balloon)));
                        balloon.a(new org.andengine.c.a.i(new p(new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f))));
                        gameScene.c(balloon);
                    }
                }
            }
            // Runs for every accepted hit whatever the property, so blocks with no bonus are
            // counted too.
            gameScene.blocksFound++;
            body.setActive(true);
            // The hiddenFound flag stops the unlock from repeating on later hits.
            // gameManager.googleApiClient must be non-null here, as isConnected() is called on it
            // directly.
            if (!gameScene.preferences.getBoolean("hiddenFound", false) && gameScene.gameManager.googleApiClient.isConnected()) {
                Games.Achievements.unlock(GameManager.getInstance().googleApiClient, GameManager.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
                gameScene.preferences.edit().putBoolean("hiddenFound", true).commit();
            }

            if (gameScene.gridMode)
                destroy();
        }
    }
}
