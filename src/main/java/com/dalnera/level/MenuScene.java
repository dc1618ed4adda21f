/*
 * Places a wide map picture behind a single play button that reacts to both phases of a touch.
 * Back, through GameActivity calling onExit, finishes the activity.
 */
package com.dalnera.level;

import android.view.KeyEvent;

import com.dalnera.base.BaseScene;
import com.dalnera.manager.SceneManager;
import com.dalnera.manager.SceneManager.SceneType;

/**
 * The menu: a play button that opens the level select. Back leaves the game.
 */
public class MenuScene extends BaseScene {

    @Override
    public void onEnter() {
        // A 5000 by 720 picture, placed at 2475, 352.
        c(new org.andengine.c.e.e(2475, 352, 5000, 720, gameManager.mapTexture, vertexBufferObjectManager));
        org.andengine.c.e.c playButton = new org.andengine.c.e.c(600, 360, gameManager.playTexture, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                // g() is the event that GameScene's addButton treats as a release. Only then does
                // the menu empty itself and open the level select; f(), the press, only plays the
                // button sound.
                if (touchEvent.g()) {
                    gameManager.releaseScene(MenuScene.this);
                    SceneManager.getInstance().loadLevelSelectScene(engine);
                } else if (touchEvent.f()) {
                    gameManager.buttonSound.d();
                }
                return true;
            }
        };
        c(playButton);
        // The button is also registered with the scene, in the same way GameScene registers its
        // buttons on the hud.
        a((org.andengine.c.c.d) playButton);
    }

    @Override
    public void onExit() {
        // Finishing the activity ends the whole game.
        activity.finish();
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_MENU;
    }
}
