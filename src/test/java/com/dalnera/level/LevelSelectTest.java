/*
 * Checks the menu and the level select through the GameTest helpers, driven by taps, simulated
 * time and the "levels" and "in_app_billing_prefs" preferences. Level buttons sit on row y 590 at
 * x 300 plus 150 per level. Each page lies 1200 further right, so x 1500 is level 21 and x 2700 is
 * level 41. A button's state is read as its tile, aH().
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.dalnera.GameTest;
import com.dalnera.manager.SceneManager.SceneType;
import com.google.android.gms.games.Games;

import org.junit.Test;

public class LevelSelectTest extends GameTest {

    /**
     * Matches by exact float equality of the scene centre, so x and y must equal what the scene
     * sets. The AssertionError names the missing point.
     */
    private org.andengine.c.e.c button(float x, float y) {
        for (org.andengine.c.e.c b : all(org.andengine.c.e.c.class))
            if (b.sceneX() == x && b.sceneY() == y)
                return b;
        throw new AssertionError("no button at " + x + "," + y);
    }

    private org.andengine.c.e.e map() {
        return all(org.andengine.c.e.e.class).get(0);
    }

    @Test
    public void startOpensTheMenuAndItsPlayButtonTheLevelSelect() {
        System.out.println("opened " + scene().getSceneType());
        assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
        tap(600, 360);
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
        // Opening the level select keeps the menu music playing and shows one ad with a visible
        // banner. It also records world 1's achievement as the first unlock.
        assertTrue(gameManager.menuMusic.j());
        assertEquals(1, activity.adManager.shown);
        assertEquals(View.VISIBLE, activity.adManager.banner.getVisibility());
        assertEquals(activity.getString(com.adventure.princesssofia.world.runfree.R.string.achievement_world_1_unlocked),
                Games.Achievements.unlocked.get(0));
    }

    @Test
    public void savedProgressOpensLevelsAndShowsStars() {
        save("levels", "points0", "500,3;200,1");
        save("levels", "world_unlocked1", true);
        tap(600, 360);
        // With two saved entries, the third button (x 600) shows tile 0 and the fourth tile 2.
        // With world 1 unlocked, the second page's first two buttons do the same, while level 41
        // keeps tile 2.
        assertEquals(0, button(600, 590).aH());
        assertEquals(2, button(750, 590).aH());
        assertEquals(0, button(1500, 590).aH());
        assertEquals(2, button(1650, 590).aH());
        assertEquals(2, button(300 + 2400, 590).aH());
        // Star sprites are the tiled sprites that are not buttons; entries ending in 3 and 1 give
        // tiles 2 and 0.
        int[] stars = all(org.andengine.c.e.f.class).stream().filter(s -> !(s instanceof org.andengine.c.e.c))
                .mapToInt(org.andengine.c.e.f::aH).toArray();
        assertEquals(2, stars.length);
        assertEquals(2, stars[0]);
        assertEquals(0, stars[1]);
        tap(750, 590);
        assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
    }

    @Test
    public void arrowsTurnThePagesAndTheMap() {
        save("levels", "world_unlocked1", true);
        tap(600, 360);
        org.andengine.c.e.c next = button(1120, 370);
        tap(1120, 370);
        press(next.sceneX(), next.sceneY());
        play(0.5);
        // One page turn moves the map from 2475 to 1225, and turning back restores 2475.
        assertEquals(2475 - 1250, map().H(), 0.01);
        assertEquals(-1200 + 300 + 1200, button(300, 590).sceneX(), 0.01);
        tap(80, 370);
        play(0.5);
        assertEquals(2475, map().H(), 0.01);
        tap(1120, 370);
        play(0.5);
        // A press alone on level 21 starts loading at once and pauses the menu music, leaving the
        // map in place. The level is open 0.2 s later.
        press(300, 590);
        assertEquals(SceneType.SCENE_LOADING, scene().getSceneType());
        assertEquals(21, gameManager.selectedLevel);
        assertEquals(2475 - 1250, map().H(), 0.01);
        assertFalse(gameManager.menuMusic.j());
        play(0.2);
        assertEquals(21, ((GameScene) scene()).levelNumber);
    }

    @Test
    public void menuButtonAndBackKeyReturnToTheMenu() {
        tap(600, 360);
        tap(120, 120);
        assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
        assertFalse(gameManager.inLevelSelect);
        tap(600, 360);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshUnlockedWorldsOpensPurchasedWorlds() {
        tap(600, 360);
        gameManager.levelSelectScene.refreshUnlockedWorlds();
        assertEquals(2, button(1500, 590).aH());
        // Only world 2 is bought, so level 21 keeps tile 2, level 41 gets tile 0 and level 42
        // keeps tile 2. Two refreshes must leave exactly one text reading 41.
        save("in_app_billing_prefs", "world_unlocked2", true);
        gameManager.levelSelectScene.refreshUnlockedWorlds();
        gameManager.levelSelectScene.refreshUnlockedWorlds();
        assertEquals(2, button(1500, 590).aH());
        assertEquals(0, button(2700, 590).aH());
        assertEquals(1, all(org.andengine.c.f.b_2.class).stream().filter(t -> t.n().equals("41")).count());
        assertEquals(2, button(2850, 590).aH());
    }
}
