/*
 * Item block driven by a map object group, where property entry 1 names the reward: coin, star,
 * diamond, mush or baloon. On a hit from below, checkPlayerHit pays a coin or spawns the reward,
 * then either starts a 3f CoinTimerCallback or switches the block's frame. A block without a
 * reward breaks for a powered player and only turns non-collidable for an unpowered one. Every
 * accepted hit clears the scene's pickupEnabled, so no further hit is handled until other code
 * sets it again.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.ItemBlock;
import com.dalnera.objects.items.CoinPopup;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

class PickupBody extends ItemBlock
{
	final GameScene gameScene;
	final org.andengine.d.b.d group;
	final int row;
	final int column;
	/**
	 * Once true, the hit test fails for good. It is set when a non-coin reward spawns, when the
	 * non-coinMode coin path runs, or when a powered player hits a one-property block.
	 */
	private boolean spawnedFlag = false;
	/**
	 * Chooses between the coin payout that can repeat (true) and the single coin that also
	 * switches the frame. It is only read in this class, never written.
	 */
	boolean coinMode = true;
	private boolean coinRewarded = false;
	/**
	 * Field initialisers run after the superclass constructor, so this captures the block's I() as
	 * built. The hit test requires I() to equal it exactly, so a block that has moved cannot be
	 * hit.
	 */
	private float startY = this.I();

	PickupBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef, org.andengine.d.b.d group, int row, int column) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
		this.gameScene = gameScene;
		this.group = group;
		this.row = row;
		this.column = column;
	}

	/**
	 * The two powerLevel alternatives share the same spawnedFlag and startY tests, so together
	 * they admit any powerLevel of 0 or above. The player must also be rising or still (velocity y
	 * >= 0), have an I() below the block's, and be within half of J() of the block's H().
	 */
	@Override
	public void checkPlayerHit() {
		// The player has to hit the block from below while the block rests at its start height
		if (!isLevelOver(gameScene.levelInfo) && gameScene.pickupEnabled
				&& (((gameScene.player.powerLevel > 0 && !spawnedFlag && this
						.I() == startY) || (gameScene.player.powerLevel == 0
						&& !spawnedFlag && this.I() == startY))
						&& gameScene.player.collidesWith(this)
						&& gameScene.player.getBody().getLinearVelocity().y >= 0
						&& gameScene.player.I() < I()
						&& Math.abs(gameScene.player.H() - this.H()) < J() / 2f && !gameScene.player.dead)) {

			// Entry 1 holds the reward name; with one entry or none the block has no reward.
			org.andengine.d.b.i<org.andengine.d.b.g> properties = group.e();
			gameScene.pickupEnabled = false;

			// A powered player on a one-property block sets spawnedFlag, so the break further down
			// happens only once.
			if (gameScene.player.powerLevel > 0
					&& properties.size() == 1) {
				spawnedFlag = true;
			}

			if (properties.size() > 1) {
				if (properties.get(1).a().equals("coin")) {
					if (coinMode) {
						if (gameScene.resources.pickupSound != null)
							gameScene.resources.pickupSound.d();
						gameScene.coinCount++;
						gameScene.updateHud();
						// The coin sound follows the pickup sound after 0.1f, through
						// PickupCoinCallbackOne.
						this.a(new org.andengine.b.b.b.b_2(
								0.1f, new PickupCoinCallbackOne(this)));
						// The popup sits at I() plus half of L(), plus 20, plus half the coin
						// texture's c(). For example, I 200, L 64 and c 32 give 200 + 32 + 20 + 16
						// = 268.
						gameScene.addEntity(new CoinPopup(this.H(),
								I()
										+ L() / 2f
										+ 20f
										+ gameScene.resources.coinTexture.c() / 2f,
								gameScene.resources.coinTexture,
								gameScene.vertexBufferObjectManager));
						gameScene.addScore(50);

					} else {
						// 3*(frameIndex+1)−2 equals 3*frameIndex+1, the same frame the non-coin
						// rewards use below; for example, frameIndex 2 gives 7.
						playFrame(3 * (frameIndex + 1) - 2);
						spawnedFlag = true;

						if (!coinRewarded) {
							gameScene.coinCount++;
							gameScene.updateHud();
							if (gameScene.resources.pickupSound != null)
								gameScene.resources.pickupSound.d();
							this.a(new org.andengine.b.b.b.b_2(0.1f,
									new PickupCoinCallbackTwo(this)));
							gameScene.addEntity(new CoinPopup(this.H(), I()
									+ L() / 2f + 20f
									+ gameScene.resources.coinTexture.c() / 2f,
									gameScene.resources.coinTexture, gameScene.vertexBufferObjectManager));
							gameScene.addScore(50);
							coinRewarded = true;
						}

					}

				} else {
					// Every non-coin name plays the pickup sound. An unrecognised name spawns
					// nothing but still gets the frame switch below.
					if (gameScene.resources.pickupSound != null)
						gameScene.resources.pickupSound.d();
					if (properties.get(1).a().equals("star")) {
						if (gameScene.resources.gemSound != null)
							gameScene.resources.gemSound.d();
						StarBody sprite = new StarBody(gameScene, this.H() + 1,
								this.I() + 11f, gameScene.resources.starTexture, gameScene.vertexBufferObjectManager,
								gameScene.physicsWorld, org.andengine.d.a.a.d.a(0f, 1f, 0f,
										false, (short) 4, (short) 129,
										(short) 0));
						gameScene.spriteLayer.c(sprite);

					} else if (properties.get(1).a().equals("diamond")) {
						if (gameScene.resources.gemSound != null)
							gameScene.resources.gemSound.d();
						PickupDiamondBody sprite = new PickupDiamondBody(this, this.H() + 1,
								this.I() + L() / 2f + 20f,
								gameScene.resources.diamondTexture, gameScene.vertexBufferObjectManager, 
								gameScene.physicsWorld, org.andengine.d.a.a.d.a(0f, 0.6f, 0f, false,
										(short) 4, (short) 129, (short) 0));
						gameScene.addEntity(sprite);

					} else if (properties.get(1).a().equals("mush")) {
						if (gameScene.resources.mushroomSound != null)
							gameScene.resources.mushroomSound.d();
						// An unpowered player gets a MushroomBody and a powered one gets a
						// RedMushroomBody, both added to spriteLayer.
						if (gameScene.player.powerLevel == 0) {

							MushroomBody sprite = new MushroomBody(gameScene,
									this.H(), this.I() + 10f,
									gameScene.resources.mushroomTexture, gameScene.vertexBufferObjectManager, 
									gameScene.physicsWorld, org.andengine.d.a.a.d.a(0f, 0f, 0f, false,
											(short) 4, (short) 129, (short) 0));
							gameScene.spriteLayer.c(sprite);

						} else {
							RedMushroomBody sprite = new RedMushroomBody(gameScene,
									this.H(), this.I() + 11f,
									gameScene.resources.redMushroomTexture, gameScene.vertexBufferObjectManager);
							gameScene.spriteLayer.c(sprite);
						}

					} else if (properties.get(1).a().equals("baloon")) {
						
						org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.H(), 800,
								gameScene.resources.balloonTexture, gameScene.vertexBufferObjectManager);
						balloon.j(0f);
						if (gameScene.resources.balloonSound != null)
							gameScene.resources.balloonSound.d();
						// The l modifier gets 2f, the balloon's I(), this block's I() + 160 and a
						// BalloonBody. The BalloonBody holds this block and the balloon, which
						// BalloonPopCallback later reads.
						balloon.a(new l(2f, balloon
								.I(), this.I() + 160f, new BalloonBody(this, balloon)));
						balloon.a(new org.andengine.c.a.i(new p(new o(1f, 0.95f,
								1.05f), new o(1f, 1.05f, 0.95f))));
						gameScene.addEntity(balloon);
					}
				}
			}

			// Afterwards the block either turns empty or, when the player is powered up, breaks
			if (properties.size() > 1) {
				// A coin block always ends non-collidable with a 3f CoinTimerCallback attached,
				// whatever coinMode is. Other rewards set spawnedFlag and switch to frame
				// 3*frameIndex+1.
				if (properties.get(1).a().equals("coin")) {
					this.setCollidable(false);
					this.a(new org.andengine.b.b.b.b_2(3f, new CoinTimerCallback(this)));
				} else {
					spawnedFlag = true;
					this.setCollidable(false);
					playFrame(3 * frameIndex + 1);
				}
			} else {
				// With no reward, a powered player breaks the block. This counts as an enemy kill
				// worth 10 points and adds dust at the block before onEnemyDefeated runs.
				if (gameScene.player.powerLevel > 0) {
					gameScene.enemyKills++;
					gameScene.addScore(10);
					this.setCollidable(true);
					if (gameScene.resources.enemyKillSound != null)
						gameScene.resources.enemyKillSound.d();

					gameScene.addDustSprite(this.H(), this.I(), frameIndex);
					gameScene.onEnemyDefeated(this, false);

					// row > 1 keeps the index row − 2 at 0 or above. If that grid cell is empty, a
					// static 64×32 body tagged "enemy_obstacle" is made at H(), I() + J()/2 + 16.
					if (row > 1) {
						if (gameScene.blockGrid[row - 2][column] == null) {
							Body body = org.andengine.d.a.a.d.a(gameScene.physicsWorld,
									this.H(),
									this.I() + J() / 2f + 16f, 64, 32,
									BodyDef.BodyType.StaticBody, GameScene.staticFixture);
							body.setUserData("enemy_obstacle");
						}
					}
				} else {
					if (gameScene.resources.pickupSound != null)
						gameScene.resources.pickupSound.d();
					this.setCollidable(false);
				}
			}
		}
	}
}
