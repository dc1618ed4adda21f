/*
 * Base for bosses. The constructor hooks a per-frame step that counts invulnerableTime down and
 * then calls the subclass's checkCollisions. takeHit spends one health, opens a 0.5 s invulnerable
 * window, sets the scene's health bar to health / maxHealth, and at 0 runs playDeathAnimation and
 * then onDefeated.
 */
package com.dalnera.objects.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.GameScene;
import com.dalnera.objects.BodySprite;
import com.dalnera.objects.LevelInfo;

/**
 * A boss: checkCollisions runs every frame; each hit takes one health and leaves it invulnerable
 * for half a second; at 0 it plays its death animation and is defeated, once.
 */
public abstract class Boss extends BodySprite {

    protected final GameScene levelScene;
    protected int health;
    private final int maxHealth;
    private float invulnerableTime;

    public Boss(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            int count, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
            org.andengine.b.a.a_2 camera, int health, LevelInfo levelInfo, GameScene levelScene, boolean flag) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef);
        // maxHealth keeps the starting value for the bar ratio: with 5 at the start, one hit gives
        // 4 / 5 = 0.8.
        this.health = maxHealth = health;
        this.levelScene = levelScene;
        a(new long[] { 160, 160 });
        everyFrame(seconds -> {
            // Goes negative between hits; isInvulnerable only tests whether it is above 0.
            invulnerableTime -= seconds;
            checkCollisions();
        });
    }

    public abstract void checkCollisions();

    public abstract void onDefeated();

    public abstract void playDeathAnimation();

    public boolean isInvulnerable() {
        // health <= 0 also counts, so hits after defeat change nothing.
        return invulnerableTime > 0 || health <= 0;
    }

    public void takeHit() {
        if (isInvulnerable())
            return;
        health--;
        invulnerableTime = 0.5f;
        // The bar is updated only when the scene has one.
        if (levelScene.healthBar != null)
            levelScene.healthBar.g((float) health / maxHealth, 1);
        // Reached only once, because isInvulnerable refuses every call after health reaches 0.
        if (health == 0) {
            playDeathAnimation();
            onDefeated();
        }
    }
}
