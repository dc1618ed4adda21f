/*
 * Runs when a level is won. show sets levelInfo.won and writes the result into the level's page of
 * the "levels" preferences. It then fills the shared resultPanel with a background, the title from
 * title(), two lines of stats and an OK button that sends the scene back to the level select.
 * Subclasses change only the title.
 */
package com.dalnera.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.level.GameScene;
import com.dalnera.manager.GameManager;
import com.dalnera.objects.LevelInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The window at the end of a won level: saves the level's entry "score,stars" (stars 1 to 3: one,
 * and one more for each star picked up) in slot (level - 1) % 20 of the levels preferences
 * points((level - 1) / 20), shows the result, and its button leads back to the level select.
 */
public class LevelResultWindow {

    protected final org.andengine.opengl.d.e vertexBufferObjectManager;

    public LevelResultWindow(org.andengine.opengl.d.e vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    protected String title() {
        return "Level complete";
    }

    public void show(final GameScene scene, LevelInfo levelInfo, int level, int score, int bonusTime, int coins,
            int stars, int kills, int mushrooms) {
        levelInfo.won = true;
        GameManager resources = GameManager.getInstance();
        SharedPreferences settings = resources.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // 20 levels to a page: level 21 gives key points1 and slot 0, level 80 gives points3 and
        // slot 19.
        String key = "points" + (level - 1) / 20;
        String saved = settings.getString(key, "");
        ArrayList<String> entries = new ArrayList<>(Arrays.asList(saved.split(";")));
        // "".split(";") returns one empty string rather than nothing, so a new page must be
        // cleared to start with no entries.
        if (saved.isEmpty())
            entries.clear();
        // stars 0 gives 1, stars 1 gives 2, and stars 2 or more give 3.
        String entry = score + "," + Math.min(3, 1 + stars);
        int slot = (level - 1) % 20;
        // Pads missing slots with this same entry so that set is in range; with 2 stored entries
        // and slot 4, three are added and then slot 4 is rewritten.
        while (entries.size() <= slot)
            entries.add(entry);
        entries.set(slot, entry);
        // commit writes synchronously, so the entry is stored before the panel is built.
        settings.edit().putString(key, String.join(";", entries)).commit();

        org.andengine.c.a_2 panel = resources.resultPanel;
        panel.a(true);
        panel.c(new org.andengine.c.e.e(600, 360, resources.panelTexture, vertexBufferObjectManager));
        panel.c(new org.andengine.c.f.b_2(600, 470, resources.font, title(), vertexBufferObjectManager));
        panel.c(new org.andengine.c.f.b_2(600, 400, resources.font, "Score " + score + "  Time " + bonusTime
                + "  Coins " + coins, vertexBufferObjectManager));
        panel.c(new org.andengine.c.f.b_2(600, 340, resources.font, "Stars " + stars + "  Kills " + kills
                + "  Mushrooms " + mushrooms, vertexBufferObjectManager));
        org.andengine.c.e.c okButton = new org.andengine.c.e.c(600, 260, resources.okTexture, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                // Only touches with touchEvent.g() true lead away, but every touch is consumed by
                // returning true.
                if (touchEvent.g())
                    scene.returnToLevelSelect();
                return true;
            }
        };
        panel.c(okButton);
        scene.hud.a((org.andengine.c.c.d) okButton);
    }
}
