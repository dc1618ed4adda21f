/*
 * Checks level play end to end through the GameTest helpers: a level is opened by tapping its
 * level-select button, time advances with play, and touches go in as screen points. Each test then
 * reads the scene's entities, the player and the "levels" preferences, where "points0" holds
 * semicolon-separated pairs, one per level. Scene x values passed to put are written as n * 32 +
 * 16.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dalnera.GameTest;
import com.dalnera.manager.SceneManager.SceneType;
import com.dalnera.objects.Player;

import org.junit.Test;

public class GameSceneTest extends GameTest {

    @Test
    public void levelOneOpensWithItsBlocksAndThePlayer() {
        // Clearing menuMusic first shows that opening a level does not depend on it.
        gameManager.menuMusic = null;
        GameScene game = openLevel(300, 590);
        assertEquals(1, game.levelNumber);
        assertEquals(5, all(HiddenBlock.class).size());
        assertEquals(6, all(PickupBody.class).size());
        assertEquals(5, all(SecondPickupBody.class).size());
        assertEquals(1, all(Player.class).size());
        assertTrue(all(BossBody.class).isEmpty());
        assertNull(game.healthBar);
        assertFalse(all(HiddenBlock.class).get(0).g());
        assertFalse(all(HiddenBlock.class).get(0).body.isActive());
    }

    @Test
    public void controlsRunJumpAndFire() {
        GameScene game = openLevel(300, 590);
        play(0.5);
        float x = game.player.H();
        // Holding a touch at (210, 80) for half a second must move H() by more than 60. After
        // release, H() must stay within 1 for 0.3 s.
        touch(MotionEvent.ACTION_DOWN, 210, 80);
        play(0.5);
        touch(MotionEvent.ACTION_UP, 210, 80);
        play(0.1);
        assertTrue(game.player.H() > x + 60);
        x = game.player.H();
        play(0.3);
        assertEquals(x, game.player.H(), 1);
        float y = game.player.I();
        tap(1110, 80);
        assertTrue(game.player.I() > y + 30);
        play(1);
        // At the starting power a tap at (990, 80) fires nothing. With powerLevel 2 one bullet
        // appears and bulletCount reads 19, and the bullet is gone within a second.
        tap(990, 80);
        assertTrue(game.bullets.isEmpty());
        game.player.powerLevel = 2;
        tap(990, 80);
        assertEquals(1, game.bullets.size());
        assertEquals(19, game.bulletCount);
        play(1);
        assertTrue(game.bullets.isEmpty());
    }

    @Test
    public void reachingTheEndSavesTheEntryAndOpensTheNextLevel() {
        GameScene game = openLevel(300, 590);
        game.addScore(120);
        // x 3344 (104 * 32 + 16) lies past the end, so within 0.2 s the level is won and "120,1"
        // is saved, the 120 coming from addScore.
        put(game, 104 * 32 + 16, 100, 0);
        play(0.2);
        assertTrue(game.levelInfo.won);
        assertEquals("120,1", activity.getSharedPreferences("levels", 0).getString("points0", ""));
        tap(600, 260);
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
        assertEquals(1, all(org.andengine.c.e.f.class).stream().filter(s -> !(s instanceof org.andengine.c.e.c)).count());
        tap(450, 590);
        assertEquals(2, ((GameScene) scene()).levelNumber);
    }

    @Test
    public void levelEntryKeepsTheEntriesBeforeIt() {
        // Finishing level 2 rewrites only the middle of the three saved entries; its score is 0
        // because nothing was added.
        save("levels", "points0", "10,1;20,2;30,3");
        GameScene game = openLevel(450, 590);
        game.starCount = 1;
        put(game, 104 * 32 + 16, 100, 0);
        play(0.2);
        assertEquals("10,1;0,2;30,3", activity.getSharedPreferences("levels", 0).getString("points0", ""));
    }

    @Test
    public void fallingOutLosesTheLevel() {
        GameScene game = openLevel(300, 590);
        // At x 2768 (86 * 32 + 16) the player falls. The level is lost, nothing is saved, and two
        // seconds later the level select returns.
        put(game, 86 * 32 + 16, 100, 0);
        play(1);
        assertTrue(game.player.dead);
        assertTrue(game.levelInfo.lost);
        assertEquals("", activity.getSharedPreferences("levels", 0).getString("points0", ""));
        play(2);
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
    }

    @Test
    public void backKeyReturnsToTheLevelSelectAtTheLevelsPage() {
        save("levels", "world_unlocked1", true);
        tap(600, 360);
        tap(1120, 370);
        play(0.5);
        tap(300, 590);
        // Level 21 was opened from the second page. Back leaves pendingPage at -1 and the select
        // still on that page, so the same tap opens level 21 again.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
        assertEquals(-1, gameManager.pendingPage);
        tap(300, 590);
        assertEquals(21, ((GameScene) scene()).levelNumber);
    }
}
