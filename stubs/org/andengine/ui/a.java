// Stand-in for the engine's base game activity: makes the engine and a plain view whose touches
// reach it (view pixels to camera units), runs a frame every 1/60 s on the main looper while
// resumed, and calls the game's create-resources and create-scene steps.
package org.andengine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public abstract class a extends Activity {
    protected org.andengine.b.e engine;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        public void run() {
            // Each frame steps exactly 1/60 s, however late it runs, unlike the engine, which
            // passes the measured elapsed time.
            engine.a(1 / 60f);
            handler.postDelayed(this, 16);
        }
    };

    /** Makes the engine. */
    protected abstract org.andengine.b.e a();

    /** Loads the resources. */
    protected abstract void b();

    /** Opens the first scene. */
    protected abstract void c();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = a();
        View view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                org.andengine.b.a.b_2 cam = engine.f();
                return engine.a(ev.getActionMasked(), ev.getX() / getWidth() * cam.d(),
                        (1 - ev.getY() / getHeight()) * cam.e());
            }
        };
        setContentView(view);
        b();
        c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        super.onPause();
    }
}
