/*
 * Shared JUnit base that starts the app's GameActivity under Robolectric before each test, after
 * resetting pendingPage and the fake list of unlocked achievements. touch converts 1200 × 720
 * camera coordinates, with y counted up from the bottom, into view pixels. play advances the main
 * looper's clock so frames run. tap, openLevel, all and put build on these to reach a level, find
 * entities and place the player.
 */
package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnera.base.BaseScene;
import com.dalnera.level.GameScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the launcher activity; touches go through its view in camera units, frames through the main looper. */
@RunWith(GdxRobolectricTestRunner.class)
public abstract class GameTest {

    protected GameActivity activity;
    protected final GameManager gameManager = GameManager.getInstance();

    @Before
    public void start() {
        // Set before setup() so the activity starts from it.
        gameManager.pendingPage = -1;
        // Cleared so that achievement assertions count only this test's unlocks.
        com.google.android.gms.games.Games.Achievements.unlocked.clear();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    protected BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected void play(double seconds) {
        // Seconds are cut to whole milliseconds: 1 / 60 s becomes 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // x 600 maps to half the view width. y is flipped: y 720 becomes 0 pixels from the top and
        // y 0 becomes the full height.
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 1200 * view.getWidth(), (1 - y / 720) * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        // The obtained event goes back to the pool after dispatch.
        event.recycle();
    }

    protected void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down and up at the same point with no time between them.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void tap(float x, float y) {
        press(x, y);
        // The 0.2 s gives the scene time to act on the tap before the next step.
        play(0.2);
    }

    /** From the menu, touches the level button at (x, y) of the level select's first page shown. */
    protected GameScene openLevel(float x, float y) {
        // A tap at the centre, (600, 360), leaves the menu.
        tap(600, 360);
        tap(x, y);
        // Throws ClassCastException if the second tap did not open a GameScene.
        return (GameScene) scene();
    }

    protected <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(scene(), type, found);
        return found;
    }

    /**
     * Depth-first, parent before the entities its m() yields, so the scene itself can match.
     */
    private <T> void collect(org.andengine.c.a_2 entity, Class<T> type, List<T> found) {
        if (type.isInstance(entity))
            found.add(type.cast(entity));
        for (org.andengine.c.a_2 child : entity.m())
            collect(child, type, found);
    }

    /** Puts the player's centre at (x, y) pixels, moving up at vy metres a second. */
    protected void put(GameScene game, float x, float y, float vy) {
        // Dividing by 32 turns pixels into body units, and the angle is reset to 0.
        game.player.getBody().setTransform(x / 32, y / 32, 0);
        game.player.getBody().setLinearVelocity(0, vy);
    }

    protected void save(String file, String key, Object value) {
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences(file, 0).edit();
        // Any value that is not a String is cast to Boolean, so other types throw
        // ClassCastException.
        if (value instanceof String)
            editor.putString(key, (String) value).commit();
        else
            editor.putBoolean(key, (Boolean) value).commit();
    }
}
