/*
 * Animation listener for the firing boss, where only the single-argument a() does any work. While
 * the level is not over and the scene's canFire is set, it plays the fire sound and adds a
 * kinematic BossFireballBody scaled by i(0.7f). It then calls j(0) on the boss whether or not a
 * shot was made.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.objects.enemies.Projectile;

class BossFireListener implements org.andengine.c.e.a_2.a_3 {
	final BossFireBody bossFireBody;
	
	BossFireListener(BossFireBody bossFireBody) {
		this.bossFireBody = bossFireBody;
	}

	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite,
			int pInitialLoopCount) {
		
	}

	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {

	}

	@Override
	public void b(org.andengine.c.e.a_2 pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {

	}

	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite) {
		// The fire sound and the shot both depend on isLevelOver and canFire.
		if (!bossFireBody.isLevelOver(bossFireBody.gameScene.levelInfo)
				&& bossFireBody.gameScene.canFire) 
		{
			if (bossFireBody.gameScene.resources.fireSound != null)
				bossFireBody.gameScene.resources.fireSound.d();
			// x is the boss's H() minus half its J() and a quarter of the fire texture's b(). For
			// example, H 500, J 100 and b 64 give 500 − 50 − 16 = 434. y is the boss's I().
			Projectile shot = new BossFireballBody(this, bossFireBody.H() - bossFireBody.J()
					/ 2f - bossFireBody.gameScene.resources.fireTexture.b() / 4f,
					bossFireBody.I(),
					bossFireBody.gameScene.resources.fireTexture, 
					bossFireBody.gameScene.vertexBufferObjectManager, 
					1,
					bossFireBody.gameScene.physicsWorld, 
					BodyDef.BodyType.KinematicBody, GameScene.kinematicFixture,
					bossFireBody.gameScene.levelInfo);
			shot.i(0.7f);
			bossFireBody.gameScene.addEntity(shot);
		}
		bossFireBody.j(0);
	}
}
