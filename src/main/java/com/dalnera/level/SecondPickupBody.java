/*
 * Single-use item block. checkPlayerHit accepts a hit from below by a living, rising or still
 * player within half of J() of the block's H(). It then reads property entry 0 as the reward
 * (coin, star, diamond, mush or baloon) and pays or spawns it. collected and the scene's
 * pickupEnabled are cleared before any reward is handled, and markUsed ends every accepted hit.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.SingleItemBlock;
import com.dalnera.objects.items.CoinPopup;
import com.dalnera.objects.items.MushroomItem;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

class SecondPickupBody extends SingleItemBlock {
	final GameScene gameScene;
	final org.andengine.d.b.d group;
	/**
	 * Set on the first accepted hit and never reset here, so each block pays out once.
	 */
	private boolean collected = false;

	SecondPickupBody(GameScene gameScene, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, 
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d group)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
		this.gameScene = gameScene;
		this.group = group;
	}

	@Override
	public void checkPlayerHit() {
		
		// The player has to hit the block from below
		if (!isLevelOver(gameScene.levelInfo) 
				&& gameScene.pickupEnabled
				&& !collected
				&& gameScene.player.collidesWith(this)
				&& gameScene.player.getBody().getLinearVelocity().y >= 0
				&& gameScene.player.I() < this.I()
				&& Math.abs(gameScene.player.H() - this.H()) < this.J() / 2f && !gameScene.player.dead) 
		{
			collected = true;
			gameScene.pickupEnabled = false;
			
			// Unlike PickupBody, the reward name is entry 0, so a single property is enough.
			org.andengine.d.b.i<org.andengine.d.b.g> properties = group.e();
			
			// An empty list marks the block used with no reward, sound or score.
			if (properties.size() == 0)
			{
				markUsed();
				return;
			}
			
			if (properties.get(0).a().equals("coin")) 
			{
				gameScene.coinCount++;
				gameScene.updateHud();
				if (gameScene.resources.pickupSound != null)
					gameScene.resources.pickupSound.d();
				this.a(new org.andengine.b.b.b.b_2(0.1f, new SecondPickupCoinCallback(this)));
				
				gameScene.addEntity(new CoinPopup(this.H(), I()
						+ L() / 2f + 20f
						+ gameScene.resources.coinTexture.c() / 2f,
						gameScene.resources.coinTexture, gameScene.vertexBufferObjectManager));
				
				gameScene.addScore(50);
				
			} 
			else 
			{
				// Unrecognised names still play the pickup sound and then reach markUsed.
				if (gameScene.resources.pickupSound != null)
					gameScene.resources.pickupSound.d();
				if (properties.get(0).a().equals("star")) 
				{
					if (gameScene.resources.gemSound != null)
						gameScene.resources.gemSound.d();
					StarBody sprite = new StarBody(gameScene, this.H() + 1,
							this.I() + 11f, gameScene.resources.starTexture,
							gameScene.vertexBufferObjectManager, 
							gameScene.physicsWorld, org.andengine.d.a.a.d.a(0f, 1f, 0f, false, (short) 4, (short) 129, (short) 0));
					
					gameScene.spriteLayer.c(sprite);
				} 
				else if (properties.get(0).a().equals("diamond")) 
				{
					if (gameScene.resources.gemSound != null)
						gameScene.resources.gemSound.d();
					SecondPickupDiamondBody sprite = new SecondPickupDiamondBody(this, this.H() + 1,
							this.I() + L() / 2f + 20f,
							gameScene.resources.diamondTexture,
							gameScene.vertexBufferObjectManager, 
							gameScene.physicsWorld, org.andengine.d.a.a.d.a(0f, 0.6f, 0f, false, (short) 4, (short) 129, (short) 0));
					
					gameScene.addEntity(sprite);
				} 
				else if (properties.get(0).a().equals("mush")) 
				{
					if (gameScene.resources.mushroomSound != null)
						gameScene.resources.mushroomSound.d();
					if (gameScene.player.powerLevel == 0) {

						// Unlike PickupBody, the unpowered mushroom gets h(0), goes through
						// addEntity instead of spriteLayer, and is followed by refreshPlayer.
						MushroomItem sprite = new MushroomBody(gameScene,
								this.H(), this.I() + 10f,
								gameScene.resources.mushroomTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld,
								org.andengine.d.a.a.d.a(0f, 0f, 0f, false, (short) 4, (short) 129, (short) 0));
						sprite.h(0);
						gameScene.addEntity(sprite);
						gameScene.refreshPlayer();
					} else {
						RedMushroomBody sprite = new RedMushroomBody(gameScene,
								this.H(), this.I() + 11f,
								gameScene.resources.redMushroomTexture, gameScene.vertexBufferObjectManager);
						gameScene.spriteLayer.c(sprite);
					}

				} 
				else if (properties.get(0).a().equals("baloon")) 
				{
					org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.H(), 800,
							gameScene.resources.balloonTexture, gameScene.vertexBufferObjectManager);
					balloon.j(0f);
					if (gameScene.resources.balloonSound != null)
						gameScene.resources.balloonSound.d();
					// The l modifier receives 2f, the balloon's I(), this block's I() + 160 and a
					// SecondBalloonBody, which SecondBalloonPopCallback reads back.
					balloon.a(new l(2f, balloon.I(), 
									  this.I() + 160f, 
									  new SecondBalloonBody(this, balloon)));
					
					balloon.a(new org.andengine.c.a.i(new p(new o(1f, 0.95f,
							          1.05f), new o(1f, 1.05f, 0.95f))));
					
					gameScene.addEntity(balloon);
				}
			}
			this.markUsed();
		}
	}
}
