/*
 * Boss subclass tied to a GameScene. checkCollisions runs the player-contact check and the bullet
 * hits on each call. onDefeated saves the world unlock, reports achievements, adds score and then
 * shows either the game-won window (boss 8) or the level result. playDeathAnimation starts a frame
 * sequence whose BossDeathAnimationListener spawns the death sprite. hitFlag carries the contact
 * state from one checkCollisionWithObject call to the next.
 */
package com.dalnera.level;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.adventure.princesssofia.world.runfree.R;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameManager;
import com.dalnera.objects.LevelInfo;
import com.dalnera.objects.enemies.Boss;
import com.dalnera.ui.GameWonWindow;

class BossBody extends Boss
{
	final GameScene gameScene;
	final int bossNumber;
	/**
	 * Passed back into checkCollisionWithObject on every call. It is set true after PLAYER_DIE or
	 * ENEMY_DIE, cleared on NO_COLLISION, and left unchanged by any other result.
	 */
	boolean hitFlag = false;

	BossBody(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager, int count,
			org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int health, 
			LevelInfo levelInfo, GameScene levelScene, boolean flag, int bossNumber) 
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager, count, physicsWorld, 
				bodyType, fixtureDef, camera, health, levelInfo, levelScene, flag);
		this.gameScene = gameScene;
		this.bossNumber = bossNumber;
	}

	@Override
	public void checkCollisions() {

		switch (gameScene.checkCollisionWithObject(gameScene.player, this, this.hitFlag, true)) 
		{
			case NO_COLLISION:
				hitFlag = false;
				break;
	
			case PLAYER_DIE:
				hitFlag = true;
				break;
	
			case ENEMY_DIE:
				hitFlag = true;
				break;

			default:
				break;
		}
	
		// isInvulnerable is re-read for every bullet, so it reflects any change made by takeHit on
		// an earlier bullet in the same pass. A bullet must be active and pass the boss's a() test
		// to count.
		for (int j = 0; j < gameScene.bullets.size(); j++) 
		{
			if (!this.isInvulnerable() && gameScene.bullets.get(j).body.isActive()
					&& a(gameScene.bullets.get(j))) {
				this.takeHit();
				gameScene.bullets.get(j).destroy();
			}
		}
	}

	@Override
	public void onDefeated() 
	{
		int achievementString = 0;
		
		gameScene.bossDying = true;
		SharedPreferences sp = GameManager.getInstance().activity.getSharedPreferences("levels", Activity.MODE_PRIVATE);
		
		// Integer division maps levels to a world index. Levels 0–20 give 1 and levels 21–41 give
		// 2; for example, level 42 gives 42/21 + 1 = 3.
		int worldUnlocked = gameScene.levelNumber / 21 + 1;
		sp.edit().putBoolean("world_unlocked"+ worldUnlocked, true).commit();
		
		int worldString = 0;
		
		// Only world indexes 1–3 pick an achievement (index 1 means world 2 is unlocked). Any
		// other index leaves worldString at 0, which skips both unlock calls below.
		if (worldUnlocked == 1)
		{
			worldString = R.string.achievement_world_2_unlocked;
		}
		else if (worldUnlocked == 2)
		{
			worldString = R.string.achievement_world_3_unlocked;
		}
		else if (worldUnlocked == 3)
		{
			worldString = R.string.achievement_world_4_unlocked;
		}
		
		// A bossNumber outside 1–8 leaves achievementString at 0.
		switch (bossNumber)
		{
		case 1:
			achievementString = R.string.achievement_1st_boss_killed;
			break;
			
		case 2:
			achievementString = R.string.achievement_2nd_boss_killed;
			break;
			
		case 3:
			achievementString = R.string.achievement_3rd_boss_killed;
			break;
			
		case 4:
			achievementString = R.string.achievement_4th_boss_killed;
			break;
		case 5:
			achievementString = R.string.achievement_5th_boss_killed;
			break;
			
		case 6:
			achievementString = R.string.achievement_6th_boss_killed;
			break;
			
		case 7:
			achievementString = R.string.achievement_7th_boss_killed;
			break;
			
		case 8:
			achievementString = R.string.achievement_8th_boss_killed;
			break;
		}
		
		// Both unlocks depend on worldString, so the boss achievement is sent only when the client
		// is connected and the world index is 1–3.
		if (GameManager.getInstance().googleApiClient.isConnected() &&  worldString != 0)
		{
			Games.Achievements.unlock(GameManager.getInstance().googleApiClient, GameManager.getInstance().activity.getString(worldString));
			Games.Achievements.unlock(GameManager.getInstance().googleApiClient, GameManager.getInstance().activity.getString(achievementString));
		}
		
		gameScene.bossDead = true;
		
		// The last boss finishes the game
		if (this.bossNumber == 8)
		{
			GameWonWindow gameWon = new GameWonWindow(gameScene.vertexBufferObjectManager);
			
			if (GameManager.getInstance().googleApiClient.isConnected())
				Games.Achievements.unlock(GameManager.getInstance().googleApiClient, GameManager.getInstance().activity.getString(R.string.achievement_game_finished));
	
			gameScene.addScore(7000);
			gameScene.player.stop();
			if (gameScene.healthBar != null)
				gameScene.healthBar.e();
			if (gameScene.resources.bossDeathSound != null)
				gameScene.resources.bossDeathSound.d();
			gameScene.player.setInvincible(true);
			// This bonus is added directly on top of addScore(7000). With a multiplier of 3, the
			// score rises by a further 1500.
			gameScene.score = gameScene.score + gameScene.player.getMultiplier() * 500;
			gameScene.resources.resultPanel.a(true);
			
			gameWon.show(gameScene, gameScene.levelInfo, gameScene.levelNumber, gameScene.score, gameScene.bonusTime, 
					gameScene.coinCount, gameScene.starCount, gameScene.enemyKills, gameScene.mushroomCount);
			
			// Saves the bullet count under "bullets" in the same "levels" preferences used for the
			// world unlock.
			sp.edit().putInt("bullets", gameScene.bulletCount).commit();
	
			if (gameScene.levelNumber % 20 != 0) 
			{
				Log.e("Boss", "Next world unlocked");
			}
			
			f(true);
			
		}
		else
		{
			gameScene.addScore(7000);
			gameScene.player.stop();
			if (gameScene.healthBar != null)
				gameScene.healthBar.e();
			if (gameScene.resources.bossDeathSound != null)
				gameScene.resources.bossDeathSound.d();
			gameScene.player.setInvincible(true);
			gameScene.score = gameScene.score + gameScene.player.getMultiplier() * 500;
			gameScene.resources.resultPanel.a(true);
			gameScene.levelResultHandler.show(gameScene, gameScene.levelInfo,
					gameScene.levelNumber, gameScene.score,
					gameScene.bonusTime, gameScene.coinCount, gameScene.starCount,
					gameScene.enemyKills, gameScene.mushroomCount);
			sp.edit().putInt("bullets", gameScene.bulletCount).commit();
	
			if (gameScene.levelNumber % 20 != 0) {
				Log.e("Boss", "Next world unlocked");
			}

			f(true);
		}
	}
	
	@Override
	public void playDeathAnimation() 
	{
		this.az();
		// Plays once, without looping, with durations 0, 0 and then six of 150. The listener acts
		// when frame index 6 is reached.
		a(new long[] { 0, 0, 150, 150, 150, 150, 150, 150 }, false, 
										new BossDeathAnimationListener(this));
	}
}
