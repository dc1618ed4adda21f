/*
 * Builds a level in onEnter, in this order: the physics world with -25 gravity, the HUD, the map's
 * ground runs and tiles, the four buttons, and then a per-frame handler that keeps the bonus time,
 * the fire and death flags and the end check. Blocks enter blockGrid through registerBlock and
 * leave it through onEnemyDefeated. Other level objects reach the player, the counters and the
 * collision rules through this scene's public fields and checkCollisionWithObject.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.base.BaseScene;
import com.dalnera.manager.GameManager;
import com.dalnera.manager.SceneManager;
import com.dalnera.manager.SceneManager.SceneType;
import com.dalnera.objects.BodySprite;
import com.dalnera.objects.Bullet;
import com.dalnera.objects.ItemBlock;
import com.dalnera.objects.LevelInfo;
import com.dalnera.objects.Player;
import com.dalnera.objects.enemies.Boss;
import com.dalnera.ui.LevelResultWindow;

import java.util.ArrayList;

/**
 * A level: built from the map's tiles (32 pixels, rows from the top; a block takes 2 by 2 cells
 * from its top left one), with the player, the boss on levels that are multiples of 10, and the
 * HUD: score, the run, jump and fire buttons, and the boss's health bar.
 */
public class GameScene extends BaseScene {

    /**
     * Outcomes of checkCollisionWithObject. PLAYER_DIE means that player.hurt() was called, not
     * that the player died, and ENEMY_DIE means the enemy lost the touch.
     */
    public enum CollisionResult {
        NO_COLLISION, PLAYER_DIE, ENEMY_DIE, ALREADY_HIT
    }

    public static final FixtureDef staticFixture = org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 1, (short) -1, (short) 0);
    /**
     * Differs from staticFixture only in its fourth argument, true, and its category value, 8.
     */
    public static final FixtureDef kinematicFixture = org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 8, (short) -1, (short) 0);

    public final int levelNumber;
    /**
     * The same object as the inherited gameManager, under another name.
     */
    public final GameManager resources = gameManager;
    public final LevelInfo levelInfo = new LevelInfo();
    public final LevelResultWindow levelResultHandler = new LevelResultWindow(vertexBufferObjectManager);
    /** The player's live bullets. */
    public final ArrayList<Bullet> bullets = new ArrayList<>();
    public final org.andengine.c.a_2 spriteLayer = new org.andengine.c.a_2();
    /** A hidden block that overlaps it stays hidden; it lies outside the level. */
    public final org.andengine.c.a_2 skipBlock = new org.andengine.c.a_2(-1000, -1000, 0, 0);
    public final org.andengine.c.d.e hud = new org.andengine.c.d.e();
    public org.andengine.d.a.a.e physicsWorld;
    public Player player;
    public SharedPreferences preferences;
    public org.andengine.c.e.e healthBar;
    /** The cells of the solid blocks, and of the hidden blocks found. */
    public ItemBlock[][] blockGrid, hiddenBlockGrid;
    /** In grid mode a found hidden block goes; otherwise it stays as a solid block. */
    public boolean gridMode;
    /** Cleared by a block's hit, set again once the player moves down (falls, and so stands again). */
    public boolean pickupEnabled = true;
    public boolean canFire = true, bossDying, bossDead;
    public int score, coinCount, starCount, mushroomCount, enemyKills, blocksFound, bulletCount, bonusTime;
    public final float balloonSpeed = 270, balloonStartX = 4, balloonStartY = 8;
    public final float bounceDistance = 100, bounceSpeedX = 3, bounceSpeedY = 12;

    private org.andengine.c.f.b_2 scoreText;
    private org.andengine.c.e.e endFlag;
    private int rows;
    /**
     * Seconds summed by the per-frame handler; bonusTime is derived from it.
     */
    private float elapsed;

    public GameScene(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    @Override
    public void onEnter() {
        // Private per-app store. When nothing is saved yet, the bullet count defaults to 20.
        preferences = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        bulletCount = preferences.getInt("bullets", 20);
        physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -25));
        a(physicsWorld);
        c(spriteLayer);
        // A fresh panel for every level, held on the hud rather than in spriteLayer; GameManager
        // keeps it for the result window.
        resources.resultPanel = new org.andengine.c.a_2();
        hud.c(resources.resultPanel);
        scoreText = new org.andengine.c.f.b_2(300, 680, resources.font, "", vertexBufferObjectManager);
        hud.c(scoreText);
        hud.b(true);
        resources.camera.a(hud);

        org.andengine.d.b.f map = new org.andengine.d.b.f(activity, "level/map.tmx");
        rows = map.rows;
        blockGrid = new ItemBlock[rows][map.columns];
        hiddenBlockGrid = new ItemBlock[rows][map.columns];
        // The width follows the map at 32 pixels per column, so a 150-column map gives 4800; the
        // height stays 720.
        resources.camera.a(0, 0, map.columns * 32, 720);
        for (int r = 0; r < rows; r++) {
            int run = 0;
            // col runs one past the last column, so the null tile there flushes a ground run that
            // reaches the right edge.
            for (int col = 0; col <= map.columns; col++) {
                org.andengine.d.b.d tile = col < map.columns ? map.tiles[r][col] : null;
                if (tile != null && tile.type.equals("ground")) {
                    run++;
                    continue;
                }
                // x is the centre of the run and y the centre of its row, with rows counted from
                // the top. A run over columns 2 to 4, found at col 5, gives x = (5 - 1.5) * 32 =
                // 112, spanning 64 to 160; in a 22-row map, row 0 gives y = 22 * 32 - 16 = 688.
                if (run > 0)
                    addGround((col - run / 2f) * 32, (rows - r) * 32 - 16, run * 32);
                run = 0;
                // Ground tiles never reach addTile; every other non-empty tile first ends the
                // current run.
                if (tile != null)
                    addTile(tile);
            }
        }

        // The run buttons stop the player on release. Fire and jump pass null, so their release
        // does nothing.
        addButton(90, resources.leftTexture, () -> player.run(-1), () -> player.run(0));
        addButton(210, resources.rightTexture, () -> player.run(1), () -> player.run(0));
        addButton(990, resources.fireButtonTexture, () -> player.fire(), null);
        addButton(1110, resources.jumpTexture, () -> player.jump(), null);
        updateHud();

        a(new org.andengine.b.b.c() {
            @Override
            public void a_(float pSecondsElapsed) {
                // This order matters: death is decided before the end-flag check in the same
                // frame.
                elapsed += pSecondsElapsed;
                // Counts down 300 seconds in whole seconds and stops at 0: at 120.7 s elapsed it
                // is 180, and after 300 s it stays 0.
                bonusTime = Math.max(0, 300 - (int) elapsed);
                // A downward velocity re-enables the block hits that a block's hit had turned off.
                if (player.getBody().getLinearVelocity().y < 0)
                    pickupEnabled = true;
                // Recomputed every frame, so firing is off only while the boss is dying or the
                // player is dead.
                canFire = !bossDying && !player.dead;
                if (player.I() < 0)
                    player.dead = true;
                if (player.dead && !player.isLevelOver(levelInfo)) {
                    levelInfo.lost = true;
                    a(new org.andengine.b.b.b.b_2(2f, timer -> returnToLevelSelect()));
                }
                // Only non-boss levels have an endFlag. Touching it stops the player and shows the
                // result with the bonus time at that moment.
                if (endFlag != null && !player.isLevelOver(levelInfo) && player.collidesWith(endFlag)) {
                    player.stop();
                    levelResultHandler.show(GameScene.this, levelInfo, levelNumber, score, bonusTime, coinCount,
                            starCount, enemyKills, mushroomCount);
                }
                resources.camera.a(player.H(), 360);
            }

            @Override
            public void e_() {
            }
        });
    }

    /**
     * One static body and one sprite of the same size cover a whole run, rather than one per tile.
     */
    private void addGround(float x, float y, float width) {
        org.andengine.d.a.a.d.a(physicsWorld, x, y, width, 32, BodyDef.BodyType.StaticBody, staticFixture);
        spriteLayer.c(new org.andengine.c.e.e(x, y, width, 32, resources.groundTexture, vertexBufferObjectManager));
    }

    private void addTile(org.andengine.d.b.d tile) {
        // Blocks are centred on their 2 by 2 cells; the start, end and boss stand on their cell.
        float x = tile.column * 32 + 32, y = (rows - tile.row) * 32 - 32;
        // markX is the centre of the tile's column and ground the bottom of its row: column 3, row
        // 20 of 22 gives markX 112 and ground 32.
        float markX = tile.column * 32 + 16, ground = (rows - tile.row - 1) * 32;
        // Levels 10, 20, 30 and so on have the boss and no end flag; the boss gets levelNumber /
        // 10, so level 20 passes 2.
        boolean bossLevel = levelNumber % 10 == 0;
        switch (tile.type) {
            case "start":
                player = new Player(this, markX, ground + 32);
                spriteLayer.c(player);
                break;
            case "end":
                if (!bossLevel) {
                    endFlag = new org.andengine.c.e.e(markX, ground + 48, resources.endTexture, vertexBufferObjectManager);
                    spriteLayer.c(endFlag);
                }
                break;
            case "boss":
                if (bossLevel) {
                    BossBody boss = new BossBody(this, markX, ground + 64, resources.bossTexture, vertexBufferObjectManager, 1,
                            physicsWorld, BodyDef.BodyType.KinematicBody, kinematicFixture, resources.camera, 5, levelInfo,
                            this, true, levelNumber / 10);
                    spriteLayer.c(boss);
                    spriteLayer.c(new BossFireBody(this, markX - boss.J() / 2 - 32, ground + 24));
                    healthBar = new org.andengine.c.e.e(1000, 680, resources.healthTexture, vertexBufferObjectManager);
                    hud.c(healthBar);
                }
                break;
            case "hidden":
                HiddenBlock hidden = new HiddenBlock(this, x, y, resources.hiddenTexture, vertexBufferObjectManager,
                        physicsWorld, staticFixture, tile.row, tile.column, tile);
                hidden.d(false);
                // A hidden block starts with an inactive body, so nothing collides with it, and it
                // is not put in blockGrid here.
                hidden.body.setActive(false);
                spriteLayer.c(hidden);
                break;
            case "item":
                PickupBody block = new PickupBody(this, x, y, resources.blockTexture, vertexBufferObjectManager,
                        physicsWorld, staticFixture, tile, tile.row, tile.column);
                if (tile.e().size() == 1)
                    block.k(2);
                spriteLayer.c(block);
                // Item and single blocks fill their cells of blockGrid at once.
                registerBlock(block, true);
                break;
            case "single":
                SecondPickupBody single = new SecondPickupBody(this, x, y, resources.singleTexture,
                        vertexBufferObjectManager, physicsWorld, staticFixture, tile);
                spriteLayer.c(single);
                registerBlock(single, true);
                break;
        }
    }

    private void addButton(float x, org.andengine.opengl.c.c.c region, final Runnable onDown, final Runnable onUp) {
        org.andengine.c.e.c button = new org.andengine.c.e.c(x, 80, region, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                // Every touch is kept by returning true, whatever its action.
                if (touchEvent.f())
                    onDown.run();
                else if (touchEvent.g() && onUp != null)
                    onUp.run();
                return true;
            }
        };
        hud.c(button);
        hud.a((org.andengine.c.c.d) button);
    }

    /** Marks the block's four cells in blockGrid as solid, or clears them. */
    public void registerBlock(ItemBlock block, boolean solid) {
        // With H() and I() read as the block's centre as addTile sets it, column 4 gives 160, and
        // 160 / 32 - 1 = 4; in a 22-row map, row 3 gives 576, and 22 - 18 - 1 = 3. The block's 2
        // by 2 cells must lie inside the grid, or the loops index past its edge.
        int column = (int) (block.H() / 32) - 1, row = rows - (int) (block.I() / 32) - 1;
        for (int r = row; r < row + 2; r++)
            for (int c = column; c < column + 2; c++)
                blockGrid[r][c] = solid ? block : null;
    }

    public void updateHud() {
        // Rebuilt whole on each call, for example Score 150  Coins 3  Bullets 20.
        scoreText.a("Score " + score + "  Coins " + coinCount + "  Bullets " + bulletCount);
    }

    public void addScore(int points) {
        score += points;
        updateHud();
    }

    public void addEntity(org.andengine.c.b_2 entity) {
        spriteLayer.c(entity);
    }

    /** The dust of a broken block, for 0.3 s. */
    public void addDustSprite(float x, float y, int frameIndex) {
        final org.andengine.c.e.f dust = new org.andengine.c.e.f(x, y, resources.dustTexture, vertexBufferObjectManager);
        dust.k(frameIndex);
        dust.a(new org.andengine.b.b.b.b_2(0.3f, timer -> dust.e()));
        spriteLayer.c(dust);
    }

    /** Takes a defeated enemy or broken block out of the level; countKill adds it to enemyKills. */
    public void onEnemyDefeated(BodySprite enemy, boolean countKill) {
        if (countKill)
            enemyKills++;
        // Blocks leave blockGrid before destroy, so the grid no longer points at them.
        if (enemy instanceof ItemBlock)
            registerBlock((ItemBlock) enemy, false);
        enemy.destroy();
    }

    /** Keeps the player drawn over what was just added. */
    public void refreshPlayer() {
        player.h(1);
    }

    /**
     * NO_COLLISION when apart; ALREADY_HIT while a counted touch goes on; a stomp from above (or
     * any touch of an invincible player) hurts the enemy, and a boss takes a hit; otherwise the
     * player is hurt.
     */
    public CollisionResult checkCollisionWithObject(Player player, org.andengine.c.a_2 entity, boolean alreadyHit, boolean isBoss) {
        // A dead player touches nothing, and alreadyHit is only looked at once the two touch.
        if (player.dead || !player.collidesWith(entity))
            return CollisionResult.NO_COLLISION;
        if (alreadyHit)
            return CollisionResult.ALREADY_HIT;
        Vector2 velocity = player.getBody().getLinearVelocity();
        // A stomp needs the player moving down and player.I() greater than the entity's.
        boolean stomp = velocity.y < 0 && player.I() > entity.I();
        if (stomp || player.isInvincible()) {
            // Only a real stomp bounces the player, upward at 8 with his horizontal speed kept; an
            // invincible touch that is not a stomp does not bounce him.
            if (stomp)
                player.getBody().setLinearVelocity(velocity.x, 8);
            // isBoss requires the entity to be a Boss, or the cast throws.
            if (isBoss)
                ((Boss) entity).takeHit();
            return CollisionResult.ENEMY_DIE;
        }
        player.hurt();
        return CollisionResult.PLAYER_DIE;
    }

    /** Opens the level select at this level's page. */
    public void returnToLevelSelect() {
        // Twenty levels per page, counted from zero: levels 1 to 20 give page 0, and level 21
        // gives page 1.
        gameManager.pendingPage = (levelNumber - 1) / 20;
        // The level is emptied before the level select is built.
        gameManager.releaseScene(this);
        SceneManager.getInstance().loadLevelSelectScene(engine);
    }

    @Override
    public void onExit() {
        // Back, by way of GameActivity, leaves the level the same way a loss does.
        returnToLevelSelect();
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keeps no key, so GameActivity treats back as onExit.
        return false;
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_GAME;
    }
}
