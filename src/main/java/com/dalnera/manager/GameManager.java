/*
 * A single, eagerly created instance that GameActivity fills once through load: the engine, the
 * camera taken from it, the vertex buffer manager, the API client, and then every texture, font
 * and sound. Scenes read these fields when they are built and during play. GameScene replaces
 * resultPanel for each level, the level select's opening page passes through pendingPage, and
 * releaseScene empties a scene before another one is set.
 */
package com.dalnera.manager;

import android.graphics.Color;

import com.dalnera.GameActivity;
import com.dalnera.base.BaseScene;
import com.dalnera.level.LevelSelectScene;
import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.a.b.a_2;
import org.andengine.opengl.c.c.c;

/**
 * Holds the engine, the loaded textures, fonts and sounds, and the state that the screens share.
 */
public class GameManager {

    /**
     * Created with the class, so getInstance never returns null, but every field stays null until
     * load runs.
     */
    private static final GameManager INSTANCE = new GameManager();

    public GameActivity activity;
    public org.andengine.b.e engine;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e vertexBufferObjectManager;
    public GoogleApiClient googleApiClient;

    public c mapTexture, menuTexture, soundTexture, arrowTexture, levelTexture, dotTexture, starsTexture, playTexture,
            coinTexture, starTexture, diamondTexture, mushroomTexture, redMushroomTexture, balloonTexture,
            fireTexture, deathTexture, bossTexture, bossFireTexture, playerTexture, blockTexture, hiddenTexture,
            singleTexture, bulletTexture, dustTexture, groundTexture, endTexture, leftTexture, rightTexture,
            jumpTexture, fireButtonTexture, panelTexture, okTexture, healthTexture;
    public org.andengine.opengl.b.c font, loadingFont;
    public a_2 menuMusic, buttonSound, coinSound, pickupSound, gemSound, mushroomSound, balloonSound,
            enemyKillSound, bossDeathSound, bossHitSound, bossAttackSound, fireSound;
    /** The HUD layer of the current level that holds its result window. */
    public org.andengine.c.a_2 resultPanel;

    public int selectedLevel;
    /** The page the next level select opens at; -1 when unset. */
    public int pendingPage = -1;
    public boolean inLevelSelect;
    public LevelSelectScene levelSelectScene;

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public void load(GameActivity activity, org.andengine.b.e engine) {
        this.activity = activity;
        this.engine = engine;
        camera = (org.andengine.b.a.a_2) engine.f();
        vertexBufferObjectManager = new org.andengine.opengl.d.e();
        googleApiClient = new GoogleApiClient();
        mapTexture = texture("map", 1);
        menuTexture = texture("menu", 1);
        soundTexture = texture("sound", 1);
        arrowTexture = texture("arrow", 1);
        levelTexture = texture("level", 3);
        dotTexture = texture("dot", 1);
        starsTexture = texture("stars", 3);
        playTexture = texture("play", 1);
        coinTexture = texture("coin", 1);
        starTexture = texture("star", 1);
        diamondTexture = texture("diamond", 1);
        mushroomTexture = texture("mushroom", 1);
        redMushroomTexture = texture("red_mushroom", 1);
        balloonTexture = texture("balloon", 1);
        fireTexture = texture("fire", 1);
        deathTexture = texture("death", 1);
        // The boss art is cut into 8 tiles; boss_fire has the 4 tiles that BossFireBody plays.
        bossTexture = texture("boss", 8);
        bossFireTexture = texture("boss_fire", 4);
        playerTexture = texture("player", 2);
        blockTexture = texture("block", 3);
        hiddenTexture = texture("hidden", 2);
        singleTexture = texture("single", 2);
        bulletTexture = texture("bullet", 1);
        dustTexture = texture("dust", 1);
        groundTexture = texture("ground", 1);
        endTexture = texture("end", 1);
        leftTexture = texture("hud_left", 1);
        rightTexture = texture("hud_right", 1);
        jumpTexture = texture("hud_jump", 1);
        fireButtonTexture = texture("hud_fire", 1);
        panelTexture = texture("panel", 1);
        okTexture = texture("ok", 1);
        healthTexture = texture("health", 1);
        font = new org.andengine.opengl.b.c(40, Color.WHITE);
        loadingFont = new org.andengine.opengl.b.c(60, Color.WHITE);
        menuMusic = new a_2(activity, "music/menu.wav");
        buttonSound = sound("button");
        coinSound = sound("coin");
        pickupSound = sound("pickup");
        gemSound = sound("gem");
        mushroomSound = sound("mushroom");
        balloonSound = sound("balloon");
        enemyKillSound = sound("kill");
        bossDeathSound = sound("boss_death");
        bossHitSound = sound("boss_hit");
        bossAttackSound = sound("boss_attack");
        fireSound = sound("fire");
    }

    private c texture(String name, int columns) {
        // Every texture is one row of equal tiles: texture("boss", 8) reads gfx/boss.png as 8
        // columns by 1 row.
        return new c(activity, "gfx/" + name + ".png", columns, 1);
    }

    private a_2 sound(String name) {
        // Sounds are read from sfx/name.wav; the menu music alone is read from music/.
        return new a_2(activity, "sfx/" + name + ".wav");
    }

    public void leaveLevelSelect() {
        // Only clears the flag.
        inLevelSelect = false;
    }

    /** Detaches everything from a scene that is being left. */
    public void releaseScene(BaseScene scene) {
        // Iterates over a copy of the children list, so the list may change while each child's e()
        // runs.
        for (org.andengine.c.a_2 child : new java.util.ArrayList<>(scene.m()))
            child.e();
    }
}
