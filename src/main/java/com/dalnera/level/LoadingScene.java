/*
 * Builds the loading screen from the map texture and the R.string.loading label.
 * updateCameraPosition then passes an offset for gameManager.selectedLevel to the background,
 * using the same 2475 start and 1250 step per 20 levels as LevelSelectScene.
 */
package com.dalnera.level;

import android.view.KeyEvent;

import com.adventure.princesssofia.world.runfree.R;
import com.dalnera.base.BaseScene;
import com.dalnera.manager.SceneManager.SceneType;

public class LoadingScene extends BaseScene {

    org.andengine.c.e.e loadingBackground;

    @Override
    public void onEnter() {
        loadingBackground = new org.andengine.c.e.e(2475, 352, 5000, 720, gameManager.mapTexture, this.vertexBufferObjectManager) {
            @Override
            protected void b(org.andengine.opengl.util.c pGL, org.andengine.b.a.b_2 pCamera) {
                super.b(pGL, pCamera);
                pGL.d();
            }
        };
        c(loadingBackground);
        org.andengine.c.f.b_2 labelText = new org.andengine.c.f.b_2(600, 352, gameManager.loadingFont, activity.getString(R.string.loading), vertexBufferObjectManager);
        c(labelText);
    }

    @Override
    public void onExit() {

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
        return SceneType.SCENE_LOADING;
    }

    public void updateCameraPosition() {
        int sel = gameManager.selectedLevel;
        // Example: selectedLevel 34 falls in 21 to 40, giving 2475 - 1250 = 1225. Any value of 20
        // or less keeps 2475, and anything above 60 gets 2475 - 3750. Needs onEnter to have built
        // loadingBackground.
        if (sel <= 20) {
            loadingBackground.c(2475);
        } else if (sel > 20 && sel <= 40) {
            loadingBackground.c(2475 - 1250);
        } else if (sel > 40 && sel <= 60) {
            loadingBackground.c(2475 - 2500);
        } else
            loadingBackground.c(2475 - 3750);
    }
}
