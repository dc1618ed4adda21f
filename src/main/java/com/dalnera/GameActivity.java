/*
 * Passes 0, 0, 1200, 720 to the camera the engine is built with, loads GameManager, opens the
 * menu, and then forwards key presses and pauses to whichever scene SceneManager holds as current.
 * It also owns an ad banner that stays hidden until setBannerVisible(true), and it connects
 * GoogleApiClient only between onStart and onStop.
 */
package com.dalnera;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnera.ads.AdManager;
import com.dalnera.ads.AdRequest;
import com.dalnera.base.BaseScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager;

/**
 * The launcher: sets up GameManager, loads the resources and opens the menu. The back key and
 * pause go to the current scene.
 */
public class GameActivity extends org.andengine.ui.a {

    public AdManager adManager;
    public final AdRequest adRequest = new AdRequest();

    @Override
    protected org.andengine.b.e a() {
        return new org.andengine.b.e(new org.andengine.b.a.a_2(0, 0, 1200, 720));
    }

    @Override
    protected void b() {
        adManager = new AdManager(this);
        // The banner is a fixed 320 by 50 pixel view pinned to the bottom centre over the engine's
        // view, and it is hidden at once.
        addContentView(adManager.banner, new FrameLayout.LayoutParams(320, 50, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setBannerVisible(false);
        // GameManager must be loaded before c() opens the menu. Every BaseScene copies engine,
        // activity and vertexBufferObjectManager from it when it is constructed.
        GameManager.getInstance().load(this, engine);
    }

    @Override
    protected void c() {
        SceneManager.getInstance().loadMenuScene(engine);
    }

    public void setBannerVisible(boolean visible) {
        adManager.banner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on load having created googleApiClient first.
        GameManager.getInstance().googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        GameManager.getInstance().googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseScene scene = SceneManager.getInstance().getCurrentScene();
        // The scene gets the key first; GameScene and MenuScene always return false, so with them
        // every key falls through.
        if (scene.onKeyDown(keyCode, event))
            return true;
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // Back ends the scene: MenuScene finishes the activity and GameScene returns to the level
        // select. Returning true keeps the default back handling from running.
        scene.onExit();
        return true;
    }

    @Override
    protected void onPause() {
        // Needs a current scene, which SceneManager sets from the first loadMenuScene on.
        SceneManager.getInstance().getCurrentScene().onPause();
        super.onPause();
    }
}
