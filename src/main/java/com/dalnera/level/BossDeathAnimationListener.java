/*
 * Listener for the boss death sequence started by BossBody.playDeathAnimation. Its two-argument
 * a() plays the boss hit sound, and b() plays the attack sound and adds a kinematic BossDeathBody
 * when the new frame index is 6. The single-argument a() passes {160, 160} to the boss's a().
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

class BossDeathAnimationListener implements org.andengine.c.e.a_2.a_3 {
	final BossBody bossBody;
	
	BossDeathAnimationListener(BossBody bossBody) {
		this.bossBody = bossBody;
	}
	
	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite,
			int pInitialLoopCount) {
		if (bossBody.gameScene.resources.bossHitSound != null)
			bossBody.gameScene.resources.bossHitSound.d();
	}

	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
		
	}

	@Override
	public void b(final org.andengine.c.e.a_2 pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
		
		if (pNewFrameIndex == 6) 
		{
			if (bossBody.gameScene.resources.bossAttackSound != null)
				bossBody.gameScene.resources.bossAttackSound.d();
			
			// Position is the boss's H() minus half its J(), and its I() minus 40, read at frame
			// 6. For example, H 400, J 128 and I 300 give (336, 260).
			final BossDeathBody sprite = new BossDeathBody(this, bossBody.H() - bossBody.J()
					/ 2f, bossBody.I() - 40, bossBody.gameScene.resources.deathTexture, 
							bossBody.gameScene.vertexBufferObjectManager,
							1, bossBody.gameScene.physicsWorld, BodyDef.BodyType.KinematicBody,
							GameScene.kinematicFixture, bossBody.gameScene.levelInfo);
			
			bossBody.gameScene.addEntity(sprite);
		}
	}

	@Override
	public void a(org.andengine.c.e.a_2 pAnimatedSprite) {
		bossBody.a(new long[] { 160, 160 });
	}
}
