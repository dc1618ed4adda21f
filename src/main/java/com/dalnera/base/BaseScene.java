/*
 * Common base for every screen. Each scene copies the engine, activity and vertex buffer manager
 * out of the GameManager singleton when it is constructed, so scenes may only be created after
 * GameManager.load. Subclasses supply the lifecycle hooks and a SceneType that identifies them.
 */
package com.dalnera.base;

import android.view.KeyEvent;

import com.dalnera.GameActivity;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager.SceneType;

/**
 * A screen of the game. SceneManager builds it and calls onEnter; the activity hands it the back
 * key (onKeyDown first, then onExit unless onKeyDown keeps the key) and onPause.
 */
public abstract class BaseScene extends org.andengine.c.d.e {

    public final GameManager gameManager = GameManager.getInstance();
    public final org.andengine.b.e engine = gameManager.engine;
    public final GameActivity activity = gameManager.activity;
    public final org.andengine.opengl.d.e vertexBufferObjectManager = gameManager.vertexBufferObjectManager;

    public abstract void onEnter();

    public abstract void onExit();

    public abstract void onPause();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract SceneType getSceneType();
}
