package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnera.base.BaseScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the launcher activity; touches go through its view in camera units, frames through the main looper. */
@RunWith(GdxRobolectricTestRunner.class)
public abstract class GameTest {

    protected GameActivity activity;
    protected final GameManager gameManager = GameManager.getInstance();

    @Before
    public void start() {
        gameManager.pendingPage = -1;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    protected BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected void play(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 1200 * view.getWidth(), (1 - y / 720) * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        play(0.2);
    }
}
