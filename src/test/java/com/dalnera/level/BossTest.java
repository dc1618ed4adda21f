/*
 * Boss tests on the level opened with nine saved results on page 0, whose boss has bossNumber 1.
 * Tests hurt the boss by bullet, by stomp or by calling takeHit directly. They then check the
 * health bar, the player's power, saved preferences, achievements and the result panel.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventure.princesssofia.world.runfree.R;
import com.dalnera.GameTest;
import com.dalnera.manager.SceneManager.SceneType;
import com.google.android.gms.games.Games;

import org.junit.Test;

public class BossTest extends GameTest {

    private static String entries(int count) {
        // entries(2) gives "100,1;100,1", the "score,stars" form that LevelResultWindow writes.
        return String.join(";", java.util.Collections.nCopies(count, "100,1"));
    }

    private GameScene openLevelTen() {
        // With nine entries stored on page 0, the button at (900, 440) opens the level under test.
        save("levels", "points0", entries(9));
        return openLevel(900, 440);
    }

    private void defeat(BossBody boss) {
        for (int hit = 0; hit < 5; hit++) {
            // Waiting 0.6 s between calls outlasts the 0.5 s invulnerability, so each of the five
            // calls takes one health.
            boss.takeHit();
            play(0.6);
        }
    }

    private String string(int id) {
        return activity.getString(id);
    }

    @Test
    public void bulletsAndStompsHurtTheBoss() {
        GameScene game = openLevelTen();
        BossBody boss = all(BossBody.class).get(0);
        // Expects 1 for this boss.
        assertEquals(10 / 10, boss.bossNumber);
        game.player.powerLevel = 2;
        // From 200 pixels left of the boss at height 88, a powered player fires; the bullet is
        // gone after 0.5 s, well inside its one-second life, so it struck the boss.
        put(game, boss.H() - 200, 88, 0);
        play(0.1);
        game.player.fire();
        play(0.5);
        assertTrue(game.bullets.isEmpty());
        // healthBar.J() / 200 follows health / maxHealth: one hit leaves 4 of 5, which is 0.8.
        assertEquals(0.8f, game.healthBar.J() / 200, 0.01);
        // A further 0.2 s lets the 0.5 s invulnerability end before the stomp.
        play(0.2);
        // Dropped from 80 pixels above the boss at 5 m/s downward, the player's stomp takes the
        // bar to 0.6 (3 of 5) and bounces the living player up.
        put(game, boss.H(), boss.I() + 80, -5);
        play(0.2);
        assertEquals(0.6f, game.healthBar.J() / 200, 0.01);
        assertFalse(game.player.dead);
        assertTrue(game.player.getBody().getLinearVelocity().y > 0);
    }

    @Test
    public void fireballsShrinkAPoweredPlayerAndKillASmallOne() {
        GameScene game = openLevelTen();
        game.player.powerLevel = 1;
        // Left at (88 × 32, 88): within 5 s a hit takes powerLevel 1 to 0 without death, and
        // within 3 s more a second hit kills.
        put(game, 88 * 32, 88, 0);
        play(5);
        assertEquals(0, game.player.powerLevel);
        assertFalse(game.player.dead);
        play(3);
        assertTrue(game.player.dead);
    }

    @Test
    public void defeatUnlocksTheNextWorldPaysAndShowsTheResult() {
        GameScene game = openLevelTen();
        BossBody boss = all(BossBody.class).get(0);
        // With bulletCount 7 the expected score is 7000 + 500, and 7 is also what must be stored
        // under "bullets".
        game.bulletCount = 7;
        defeat(boss);
        assertTrue(game.bossDead);
        assertTrue(game.levelInfo.won);
        assertEquals(7000 + 500, game.score);
        // Beating this boss stores world_unlocked1 and unlocks two achievements.
        assertTrue(activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
        assertEquals(7, activity.getSharedPreferences("levels", 0).getInt("bullets", 0));
        assertTrue(Games.Achievements.unlocked.contains(string(R.string.achievement_world_2_unlocked)));
        assertTrue(Games.Achievements.unlocked.contains(string(R.string.achievement_1st_boss_killed)));
        assertEquals(1, all(BossDeathBody.class).size());
        // (600, 260) is where LevelResultWindow puts the OK button.
        tap(600, 260);
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
        // After (1120, 370) on the level select, the first button at (300, 590) must open level
        // 21, 1 × 20 + 1.
        tap(1120, 370);
        play(0.5);
        tap(300, 590);
        assertEquals(21, ((GameScene) scene()).levelNumber);
    }

    @Test
    public void defeatOfflineUnlocksNoAchievement() {
        GameScene game = openLevelTen();
        // Offline the defeat still wins the level but unlocks no achievement.
        gameManager.googleApiClient.disconnect();
        Games.Achievements.unlocked.clear();
        defeat(all(BossBody.class).get(0));
        assertTrue(game.levelInfo.won);
        assertTrue(Games.Achievements.unlocked.isEmpty());
    }

    @Test
    public void lastBossShowsTheGameWonWindow() {
        // Pages 0 to 2 are filled with 20 entries each and worlds 1 to 3 are unlocked; with 19
        // entries on page 3, the button at (900, 140) opens level 80.
        for (int page = 0; page < 3; page++) {
            save("levels", "points" + page, entries(20));
            save("levels", "world_unlocked" + (page + 1), true);
        }
        save("levels", "points3", entries(19));
        GameScene game = openLevel(900, 140);
        assertEquals(80, game.levelNumber);
        defeat(all(BossBody.class).get(0));
        assertTrue(Games.Achievements.unlocked.contains(string(R.string.achievement_game_finished)));
        // The result panel must hold a text whose n() is "Game won", the GameWonWindow title.
        assertTrue(java.util.stream.Stream.of(gameManager.resultPanel.m().toArray()).anyMatch(
                e -> e instanceof org.andengine.c.f.b_2 && ((org.andengine.c.f.b_2) e).n().equals("Game won")));
        // Level 80 goes to slot 19 of points3, so with 19 entries stored it is appended as the
        // 20th: score 7500, and stars 0 give 1.
        assertTrue(activity.getSharedPreferences("levels", 0).getString("points3", "").endsWith(";7500,1"));
    }
}
