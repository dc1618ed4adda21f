/*
 * Reuses all of LevelResultWindow's saving and layout and overrides only title, so the headline
 * reads "Game won".
 */
package com.dalnera.ui;

/**
 * The result window after the last boss: the game is won.
 */
public class GameWonWindow extends LevelResultWindow {

    public GameWonWindow(org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(vertexBufferObjectManager);
    }

    @Override
    protected String title() {
        return "Game won";
    }
}
