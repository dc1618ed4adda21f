/*
 * Keeps one current BaseScene and swaps it: setScene resets the camera, records the new scene,
 * lets it build itself in onEnter and then hands it to the engine. GameActivity reads
 * getCurrentScene for keys and pauses. A level is reached by setting a loading scene first.
 */
package com.dalnera.manager;

import com.dalnera.base.BaseScene;
import com.dalnera.level.GameScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.LoadingScene;
import com.dalnera.level.MenuScene;

/**
 * Opens the game's screens on the engine.
 */
public class SceneManager {

    public enum SceneType {
        SCENE_MENU, SCENE_LEVELSELECT, SCENE_LOADING, SCENE_GAME
    }

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Null until the first setScene.
     */
    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    private void setScene(org.andengine.b.e engine, BaseScene scene) {
        org.andengine.b.a.a_2 camera = GameManager.getInstance().camera;
        // Passes null where GameScene passes its hud, then sets the 0, 0, 1200, 720 that
        // GameActivity created the camera with, and 600, 360, half of those; GameScene changes
        // both later.
        camera.a((org.andengine.c.d.e) null);
        camera.a(0, 0, 1200, 720);
        camera.a(600, 360);
        // Recorded before onEnter, so GameActivity already routes keys and pauses to the new
        // scene.
        currentScene = scene;
        // onEnter runs before engine.a receives the scene, so the scene is fully built by then.
        scene.onEnter();
        engine.a(scene);
    }

    public void loadMenuScene(org.andengine.b.e engine) {
        setScene(engine, new MenuScene());
    }

    public void loadLevelSelectScene(org.andengine.b.e engine) {
        setScene(engine, new LevelSelectScene());
    }

    /** Shows the loading scene at the level's page of the map, then the level on the next frame. */
    public void loadGameScene(final org.andengine.b.e engine, final int level) {
        LoadingScene loadingScene = new LoadingScene();
        setScene(engine, loadingScene);
        // Must follow setScene, because setScene resets the camera.
        loadingScene.updateCameraPosition();
        // The level is built from a 0.1 s timer on the loading scene, so the loading scene is
        // already set on the engine when GameScene.onEnter reads the map.
        loadingScene.a(new org.andengine.b.b.b.b_2(0.1f, timer -> setScene(engine, new GameScene(level))));
    }
}
