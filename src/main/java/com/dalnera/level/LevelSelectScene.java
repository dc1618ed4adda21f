/*
 * Builds a paged level-selection screen from preferences and string resources. onEnter creates
 * levelRoot with its TouchController, then mapBackground, then calls buildLevelButtons. That
 * method lays out pages of up to 20 level buttons in pagesLayer, k*1200 apart, and picks the
 * starting page; then music and an achievement follow, and the scene stores itself in
 * gameManager.levelSelectScene. Arrow buttons give pagesLayer a modifier toward H() ± 1200 and
 * mapBackground one toward H() ± 1250, and the shared scrollEnabled flag refuses another until the
 * background listener resets it. Locks come from the "levels" file, "in_app_billing_prefs" and the
 * unlock_all_levels resource.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adventure.princesssofia.world.runfree.R;
import com.google.android.gms.games.Games;
import com.dalnera.base.BaseScene;
import com.dalnera.input.TouchController;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.manager.SceneManager.SceneType;

public class LevelSelectScene extends BaseScene {

    private org.andengine.c.e.e mapBackground;
    /**
     * Element k holds page k's first level button (row 0, column 0), that is levels 1, 21, 41 and
     * so on; refreshUnlockedWorlds works on these.
     */
    private org.andengine.c.e.c pageButtons[];

    /**
     * Arrows add or subtract 1; buildLevelButtons sets it to jumpPage or pendingPage.
     */
    private int currentPage;

    /**
     * Cleared when an arrow starts a scroll, and set back only in the b(...) callback of the
     * listener on the mapBackground modifier.
     */
    boolean scrollEnabled = true;

    private org.andengine.a.b.a_2 menuMusic;
    /**
     * Assigned in onEnter, so refreshUnlockedWorlds needs onEnter to have run first.
     */
    private SharedPreferences prefs;
    private TouchController touchController;
    private org.andengine.c.a_2 levelRoot;
    /**
     * Holds arrows, labels, dots, stars and level buttons for every page, so one modifier on it
     * covers all pages; the menu and sound buttons are on levelRoot instead.
     */
    private org.andengine.c.a_2 pagesLayer;

    @Override
    public void onEnter() {
        if (gameManager.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true")) {
            gameManager.activity.adManager.showAd(gameManager.activity.adRequest);
        }
        prefs = gameManager.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        currentPage = 0;
        gameManager.activity.setBannerVisible(true);
        gameManager.inLevelSelect = true;

        // levelRoot must exist before TouchController, which receives it, and before
        // buildLevelButtons, which adds buttons and pagesLayer to it.
        levelRoot = new org.andengine.c.a_2();
        touchController = new TouchController(vertexBufferObjectManager, this, levelRoot);

        // Must come first: buildLevelButtons passes the starting page offset to
        // mapBackground.c(...), and the arrows add modifiers to mapBackground.
        addBackground();
        buildLevelButtons();

        menuMusic = GameManager.getInstance().menuMusic;
        if (menuMusic != null && !menuMusic.j()) {
            menuMusic.a(0);
            menuMusic.d();
        }

        if (GameManager.getInstance().googleApiClient != null && GameManager.getInstance().googleApiClient.isConnected()) {
            Games.Achievements.unlock(GameManager.getInstance().googleApiClient, GameManager.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }

        // Set last; the menu and level buttons reset it to null before releasing the scene.
        gameManager.levelSelectScene = this;
    }

    private void addBackground() {
        // LoadingScene builds its background with the same arguments, and both call pGL.d() after
        // the inherited b(...).
        mapBackground = new org.andengine.c.e.e(2475, 352, 5000, 720, gameManager.mapTexture, this.vertexBufferObjectManager) {
            @Override
            protected void b(org.andengine.opengl.util.c pGL, org.andengine.b.a.b_2 pCamera) {
                super.b(pGL, pCamera);
                pGL.d();
            }
        };
        c(mapBackground);
    }


    private void buildLevelButtons() {
        pagesLayer = new org.andengine.c.a_2();
        org.andengine.c.e.c menuButton = new org.andengine.c.e.c(120, 120, gameManager.menuTexture, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                // On g() the scene leaves for the menu: banner hidden, leaveLevelSelect,
                // levelSelectScene cleared, this scene released, then the menu loaded. On f() only
                // buttonSound.d() runs; either way the event counts as handled.
                if (touchEvent.g()) {
                    gameManager.activity.setBannerVisible(false);
                    GameManager.getInstance().leaveLevelSelect();
                    gameManager.levelSelectScene = null;
                    gameManager.releaseScene(LevelSelectScene.this);
                    SceneManager.getInstance().loadMenuScene(LevelSelectScene.this.engine);
                } else if (touchEvent.f()) {
                    if (gameManager.buttonSound != null)
                        gameManager.buttonSound.d();
                }
                return true;
            }
        };
        levelRoot.c(menuButton);
        a((org.andengine.c.c.d) menuButton);

        org.andengine.c.e.c soundButton = new org.andengine.c.e.c(1080, 120, gameManager.soundTexture, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                // Only buttonSound.d() runs, on an f() event that is not g(); the button changes
                // no other state.
                if (!touchEvent.g() && touchEvent.f()) {
                    if (gameManager.buttonSound != null)
                        gameManager.buttonSound.d();
                }
                return true;
            }
        };


        levelRoot.c(soundButton);
        a((org.andengine.c.c.d) soundButton);

        final SharedPreferences settings = GameManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);

        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer.
        // levelCount then serves as a countdown while buttons are created.
        int levelCount = Integer.parseInt(gameManager.activity.getString(R.string.show_levels_count));

        // Rounds up: 45 levels give 45 / 20 = 2 plus 1 for the remainder 5, so 3 pages. 40 give
        // exactly 2, and 0 gives none, leaving pageButtons empty.
        int pageCount = levelCount / 20;
        if (levelCount % 20 > 0)
            pageCount++;
        pageButtons = new org.andengine.c.e.c[pageCount];

        boolean unlockedAll = false;
        if (gameManager.activity.getString(R.string.unlock_all_levels).equals("true")) {
            unlockedAll = true;
        }

        // Page to open on when no pendingPage is set: one past the last full page among those
        // before the final page, else 0.
        int jumpPage = 0;
        for (int k = 0; k < pageCount; k++) {

            //arrows
            if (k > 0) {
                // A back arrow exists only for k > 0 and a next arrow only for k < pageCount - 1,
                // so arrows alone keep currentPage between 0 and pageCount - 1.
                org.andengine.c.e.c backButton = new org.andengine.c.e.c(80 + (k * 1200), 370, gameManager.arrowTexture, vertexBufferObjectManager) {
                    @Override
                    public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                        super.a(touchEvent, localX, localY);
                        // scrollEnabled guards this branch, so a second tap is ignored until the
                        // listener's b(...) runs; f() events only reach buttonSound.d().
                        if (touchEvent.g() && scrollEnabled) {
                            currentPage -= 1;
                            scrollEnabled = false;
                            pagesLayer.a(new org.andengine.c.a.k(0.35f, pagesLayer.H(), pagesLayer.H() + 1200, org.andengine.g.g.a.e.a()));
                            // The listener sits only on the mapBackground modifier, so that
                            // modifier alone decides when scrolling is re-enabled. Both modifiers
                            // use 0.35f and the same org.andengine.g.g.a.e.a() value.
                            mapBackground.a(new org.andengine.c.a.k(0.35f, mapBackground.H(), mapBackground.H() + 1250,
                                                new org.andengine.c.a.h.a_2() {
                                                    public void a(org.andengine.g.g.g<org.andengine.c.b_2> modifier, org.andengine.c.b_2 pAppliedEntity) {
                                                        // Not used
                                                    }

                                                    public void b(org.andengine.g.g.g<org.andengine.c.b_2> modifier, org.andengine.c.b_2 pAppliedEntity) {
                                                        scrollEnabled = true;
                                                    }

                                                    @Override
                                                    public void a(org.andengine.g.g.g sender, Object data) {
                                                        // The untyped overloads cast data and forward to the
                                                        // typed a(...) and b(...) above; only b does
                                                        // anything.
                                                        a(sender, (org.andengine.c.b_2) data);
                                                    }

                                                    @Override
                                                    public void b(org.andengine.g.g.g sender, Object data) {
                                                        b(sender, (org.andengine.c.b_2) data);
                                                    }
                                    }, org.andengine.g.g.a.e.a()));
                        } else if (touchEvent.f()) {
                            if (gameManager.buttonSound != null)
                                gameManager.buttonSound.d();
                        }
                        return true;
                    }
                };
                pagesLayer.c(backButton);
                a((org.andengine.c.c.d) backButton);
            }

            if (k < pageCount - 1) {
                org.andengine.c.e.c nextButton = new org.andengine.c.e.c(1120 + (k * 1200), 370, gameManager.arrowTexture, vertexBufferObjectManager) {

                    @Override
                    public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                        super.a(touchEvent, localX, localY);
                        if (touchEvent.g() && scrollEnabled) {
                            currentPage += 1;
                            scrollEnabled = false;
                            // Mirror of the back arrow: targets H() - 1200 for pagesLayer and H()
                            // - 1250 for mapBackground.
                            pagesLayer.a(new org.andengine.c.a.k(0.35f, pagesLayer.H(), pagesLayer.H() - 1200, org.andengine.g.g.a.e.a()));
                            mapBackground.a(new org.andengine.c.a.k(0.35f, mapBackground.H(), mapBackground.H() - 1250,
                                    new org.andengine.c.a.h.a_2() {
                                        public void a(org.andengine.g.g.g<org.andengine.c.b_2> modifier, org.andengine.c.b_2 pAppliedEntity) {
                                            // Not used
                                        }

                                        public void b(org.andengine.g.g.g<org.andengine.c.b_2> modifier, org.andengine.c.b_2 pAppliedEntity) {
                                            scrollEnabled = true;
                                        }

                                        @Override
                                        public void a(org.andengine.g.g.g sender, Object data) {
                                            a(sender, (org.andengine.c.b_2) data);
                                        }

                                        @Override
                                        public void b(org.andengine.g.g.g sender, Object data) {
                                            b(sender, (org.andengine.c.b_2) data);
                                        }
                                    }, org.andengine.g.g.a.e.a()));
                        } else if (touchEvent.f()) {
                            if (gameManager.buttonSound != null)
                                gameManager.buttonSound.d();
                        }
                        return true;
                    }
                };
                nextButton.i(true);

                pagesLayer.c(nextButton);
                a((org.andengine.c.c.d) nextButton);
            }

            // Labels always show a full 20-level range. Page 1 reads "21 - 40", and page 2 of a
            // 45-level game reads "41 - 60", though only 41 to 45 exist.
            org.andengine.c.f.b_2 pageLabel = new org.andengine.c.f.b_2(385 + (k * 1200), 640, gameManager.font, (k * 20 + 1) + " - " + (k * 20 + 20), vertexBufferObjectManager);
            pageLabel.i(0.75f);

            // One ';'-separated entry per finished level on page k, each of the form "x,stars",
            // with the star count after the comma. Splitting an empty string gives one empty
            // element, which is why the checks below test savedEntries[0] against "".
            String savedEntries[] = settings.getString("points" + k, "").split(";");

            // Only pages before the last count, and only when no pendingPage is set. With 3 pages
            // where pages 0 and 1 both have 20 entries, jumpPage becomes 1, then 2.
            if (k != pageCount - 1 && gameManager.pendingPage < 0 && savedEntries.length >= 20) {
                jumpPage = k + 1;
            }

            // Row i and column j give level k*20 + (j+1) + i*5. For k=1, i=2, j=3 that is 20 + 4 +
            // 10 = 34, with button arguments 300 + 1200 + 450 = 1950 and 590 - 300 = 290.
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 5; j++) {
                    // levelCount drops by one per button, so creation stops at 0: with 45 levels,
                    // page 2 gets only levels 41 to 45, all in row 0.
                    if (levelCount > 0) {
                        final int finalK = k;
                        final int finalJ = j;
                        final int finalI = i;
                        org.andengine.c.e.c levelButton = new org.andengine.c.e.c(300 + (k * 1200) + (j * 150), 590 - (i * 150), gameManager.levelTexture, vertexBufferObjectManager) {
                            // Set by ACTION_DOWN; an ACTION_UP on a button that saw no ACTION_DOWN
                            // does nothing, and any other action returns false.
                            boolean selected = false;

                            @Override
                            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                                boolean handled = true;
                                super.a(touchEvent, localX, localY);
                                switch (touchEvent.e()) {
                                    case MotionEvent.ACTION_DOWN:
                                        if (gameManager.buttonSound != null)
                                            gameManager.buttonSound.d();
                                        selected = true;
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        if (selected) {
                                            if (menuMusic != null)
                                                menuMusic.e();
                                            gameManager.levelSelectScene = null;
                                            gameManager.releaseScene(LevelSelectScene.this);
                                            // The level number also goes into selectedLevel, which
                                            // LoadingScene.updateCameraPosition reads.
                                            gameManager.selectedLevel = (finalK * 20 + (finalJ + 1) + (finalI * 5));
                                            SceneManager.getInstance().loadGameScene(LevelSelectScene.this.engine, finalK * 20 + (finalJ + 1) + (finalI * 5));
                                        }
                                        break;
                                    default:
                                        handled = false;
                                }
                                return handled;
                            }
                        };

                        if (i == 0 && j == 0)
                            pageButtons[k] = levelButton;

                        pagesLayer.c(levelButton);

                        // First lock rule: a page with no saved entries opens only its first
                        // level. On an empty page 1, level 21 passes this rule and 22 to 40 are
                        // locked.
                        if (k * 20 + (j + 1) + (i * 5) != k * 20 + 1 && savedEntries.length == 1 && savedEntries[0].equals("") && !unlockedAll && k * 20 + (j + 1) + (i * 5) > 0) { //lock
                            levelButton.k(2);
                        } else if (savedEntries.length + (k * 20) + 1 < k * 20 + (j + 1) + (i * 5) && !unlockedAll && k * 20 + (j + 1) + (i * 5) > 0) { //lock
                            levelButton.k(2);
                        } else if (k != 0 && !settings.getBoolean("world_unlocked" + k, false)
                                && !prefs.getBoolean("world_unlocked" + k, false) && !unlockedAll) { //locked unless the world was unlocked or purchased
                            // Checks both the "levels" file and in_app_billing_prefs; page 0 never
                            // reaches this rule.
                            levelButton.k(2);
                        } else {
                            // Only open buttons are passed to a(...) here; refreshUnlockedWorlds
                            // does the same later for reopened first buttons.
                            a((org.andengine.c.c.d) levelButton);
                            // Levels whose number is a multiple of 10 (10, 20, 30 ...) get a dot
                            // sprite instead of a number label.
                            if ((k * 20 + (j + 1) + (i * 5)) % 20 != 0 && (k * 20 + (j + 1) + (i * 5)) % 20 !=10) {
                                org.andengine.c.f.b_2 labelText = new org.andengine.c.f.b_2(levelButton.H(), levelButton.I() - 5, gameManager.font, String.valueOf(k * 20 + (j + 1) + (i * 5)), vertexBufferObjectManager);
                                labelText.i(0.75f);
                                pagesLayer.c(labelText);
                            } else {
                                org.andengine.c.e.e dot = new org.andengine.c.e.e(levelButton.H(), levelButton.I(), gameManager.dotTexture, vertexBufferObjectManager);
                                pagesLayer.c(dot);
                            }
                            // Applies to levels up to the page's entry count, when entries exist.
                            // Entry (i*5)+j is the level's position on its page: level 23 is i=0,
                            // j=2, so entry 2. split(",")[1] needs a comma in that entry.
                            if (savedEntries.length + (k * 20) >= k * 20 + (j + 1) + (i * 5) && !savedEntries[0].equals("")) {
                                org.andengine.c.e.f star = new org.andengine.c.e.f(levelButton.H(), levelButton.I() - 50, gameManager.starsTexture, vertexBufferObjectManager);
                                String pointsData = savedEntries[(i * 5) + j].split(",")[1];
                                if (pointsData.equals("1"))
                                    star.k(0);
                                else if (pointsData.equals("2"))
                                    star.k(1);
                                else if (pointsData.equals("3"))
                                    star.k(2);

                                pagesLayer.c(star);
                            }
                        }

                        levelCount--;
                    }
                }
            }

        }

        // pendingPage >= 0 overrides jumpPage. For page 2, pagesLayer.c gets H() - 2400,
        // mapBackground.c gets H() - 2500, and currentPage becomes 2.
        if (gameManager.pendingPage < 0) {
            pagesLayer.c(pagesLayer.H() - (jumpPage * 1200));
            mapBackground.c(mapBackground.H() - (jumpPage * 1250));
            currentPage = jumpPage;
            Log.e("aa", "curr " + String.valueOf(currentPage));
        } else if (gameManager.pendingPage >= 0) {
            Log.e("", "dd" + gameManager.pendingPage);
            pagesLayer.c(pagesLayer.H() - (gameManager.pendingPage * 1200));
            mapBackground.c(mapBackground.H() - (gameManager.pendingPage * 1250));
            currentPage = gameManager.pendingPage;
        }
        // Reset, so the next build without a new pendingPage falls back to jumpPage.
        gameManager.pendingPage = -1;

        levelRoot.c(pagesLayer);
        c(levelRoot);

        b(true);
    }


    @Override
    public void onExit() {
        // Same exit as the menu button, except that gameManager.levelSelectScene is not cleared
        // and releaseScene is not called.
        if (gameManager.buttonSound != null)
            gameManager.buttonSound.d();

        gameManager.activity.setBannerVisible(false);
        GameManager.getInstance().leaveLevelSelect();
        SceneManager.getInstance().loadMenuScene(this.engine);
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
        return SceneType.SCENE_LEVELSELECT;
    }

    public void refreshUnlockedWorlds() {
        // Reopens the first button of pages 1 to 3 when in_app_billing_prefs marks that world
        // unlocked and the button's aH() is 2, the value the lock branches set through k(2). The
        // labels "21", "41" and "61" are those buttons' level numbers. Other levels on the page
        // stay as they are, and a set flag needs pageButtons to have that index.
        if (prefs.getBoolean("world_unlocked1", false) && pageButtons[1].aH() == 2) {
            pageButtons[1].k(0);
            a((org.andengine.c.c.d) pageButtons[1]);
            org.andengine.c.f.b_2 labelText = new org.andengine.c.f.b_2(pageButtons[1].H(), pageButtons[1].I() - 5, gameManager.font, "21", vertexBufferObjectManager);
            labelText.i(0.75f);
            pagesLayer.c(labelText);
        }
        if (prefs.getBoolean("world_unlocked2", false) && pageButtons[2].aH() == 2) {
            pageButtons[2].k(0);
            a((org.andengine.c.c.d) pageButtons[2]);
            org.andengine.c.f.b_2 labelText = new org.andengine.c.f.b_2(pageButtons[2].H(), pageButtons[2].I() - 5, gameManager.font, "41", vertexBufferObjectManager);
            labelText.i(0.75f);
            pagesLayer.c(labelText);
        }
        if (prefs.getBoolean("world_unlocked3", false) && pageButtons[3].aH() == 2) {
            pageButtons[3].k(0);
            a((org.andengine.c.c.d) pageButtons[3]);
            org.andengine.c.f.b_2 labelText = new org.andengine.c.f.b_2(pageButtons[3].H(), pageButtons[3].I() - 5, gameManager.font, "61", vertexBufferObjectManager);
            labelText.i(0.75f);
            pagesLayer.c(labelText);
        }
    }
}
