/*
 * Drives the player's body. run, jump, stop and fire take the input, and move, called every frame,
 * applies the horizontal speed direction × RUN_SPEED unless a balloon ride is under way.
 * rideBalloon switches gravity off and starts a timed climb that move ends by restoring gravity
 * and the release velocity. hurt and powerLevel together decide shrinking, death and whether fire
 * may spend the scene's bulletCount.
 */
package com.dalnera.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.GameScene;

/**
 * The player: a dynamic body 16 pixels shorter than the sprite, so the sprite's head reaches a
 * block just before the body does. powerLevel 0 is small, 1 grown, 2 able to fire.
 */
public class Player extends BodySprite {

    private static final float RUN_SPEED = 6f;
    private static final float JUMP_SPEED = 11.5f;
    private static final FixtureDef FIXTURE = org.andengine.d.a.a.d.a(1f, 0f, 0f, false, (short) 2, (short) 1, (short) 0);

    final GameScene gameScene;
    public boolean dead;
    public int powerLevel;
    private boolean invincible;
    /**
     * -1, 0 or 1 as set by run; read by move every frame.
     */
    private int direction;
    /**
     * rideTime counts down in seconds and is above 0 only during a ride; rideSpeed is in pixels a
     * second and rideHeight is the I() value that ends the climb.
     */
    private float rideTime, rideSpeed, rideHeight;
    /**
     * Kept per player and overwritten by each rideBalloon.
     */
    private final Vector2 release = new Vector2();

    public Player(GameScene gameScene, float pX, float pY) {
        super(pX, pY, gameScene.resources.playerTexture, gameScene.vertexBufferObjectManager);
        this.gameScene = gameScene;
        // The body is built here rather than through the physics constructor so that it is 16 less
        // than L() in height.
        body = org.andengine.d.a.a.d.a(gameScene.physicsWorld, pX, pY, J(), L() - 16, BodyDef.BodyType.DynamicBody, FIXTURE);
        gameScene.physicsWorld.a(this, body);
        everyFrame(this::move);
    }

    private void move(double seconds) {
        if (rideTime > 0) {
            rideTime -= seconds;
            // The ride goes on only while time is left and I() is below rideHeight; reaching
            // either limit ends it in the same frame.
            if (rideTime > 0 && I() < rideHeight) {
                // Dividing by PIXELS_PER_METER turns pixels a second into metres a second. x is
                // held at 0, so run input has no effect while riding.
                body.setLinearVelocity(0, rideSpeed / org.andengine.d.a.a.e.PIXELS_PER_METER);
                // Returning skips the run speed below for this frame.
                return;
            }
            // Ending the ride restores the gravity that rideBalloon switched off and hands over
            // the release velocity; zeroing rideTime sends the next frame to the running branch.
            rideTime = 0;
            body.setGravityScale(1);
            body.setLinearVelocity(release);
        } else if (!dead) {
            // The vertical speed is kept from physics. When dead nothing is set, so run input no
            // longer steers.
            body.setLinearVelocity(direction * RUN_SPEED, body.getLinearVelocity().y);
        }
    }

    public com.badlogic.gdx.physics.box2d.Body getBody() {
        return body;
    }

    public boolean collidesWith(org.andengine.c.b_2 entity) {
        return a(entity);
    }

    /** Runs left (-1), right (1) or stands (0). */
    public void run(int direction) {
        this.direction = direction;
        // i is called only for a non-zero direction, so run(0) keeps the previous call in effect.
        if (direction != 0)
            i(direction < 0);
    }

    public void jump() {
        Vector2 velocity = body.getLinearVelocity();
        // A vertical speed under 0.01 m/s counts as standing, so jump does nothing while the body
        // is rising or falling.
        if (!dead && Math.abs(velocity.y) < 0.01f)
            body.setLinearVelocity(velocity.x, JUMP_SPEED);
    }

    /** Shoots a Bullet the way the player faces while he can fire and bullets last. */
    public void fire() {
        // A bulletCount of 0 or less refuses the shot, so this method never takes the count below
        // 0.
        if (dead || powerLevel < 2 || gameScene.bulletCount <= 0)
            return;
        gameScene.bulletCount--;
        gameScene.updateHud();
        // side is -1 or 1, and the bullet starts at H() + side × J().
        int side = aJ() ? -1 : 1;
        Bullet bullet = new Bullet(gameScene, H() + side * J(), I(), side);
        gameScene.bullets.add(bullet);
        gameScene.addEntity(bullet);
        // With no fireSound the shot is silent.
        if (gameScene.resources.fireSound != null)
            gameScene.resources.fireSound.d();
    }

    public void stop() {
        run(0);
        // run(0) only changes what move does on the next frame; setting the velocity now halts the
        // body at once and keeps its vertical speed.
        body.setLinearVelocity(0, body.getLinearVelocity().y);
    }

    public boolean isInvincible() {
        return invincible;
    }

    public void setInvincible(boolean invincible) {
        this.invincible = invincible;
    }

    public int getMultiplier() {
        // powerLevel 0, 1 or 2 gives 1, 2 or 3.
        return powerLevel + 1;
    }

    /** A hit: a grown player shrinks a level, a small one dies. */
    public void hurt() {
        // Each hit takes one level, 2 → 1 → 0, and a hit at 0 sets dead, so powerLevel never goes
        // negative here.
        if (powerLevel > 0)
            powerLevel--;
        else
            dead = true;
    }

    /**
     * Rises under the balloon at speed pixels a second, for at most the given seconds and up to
     * height, then lets go with the release speed (metres a second).
     */
    public void rideBalloon(org.andengine.c.e.e balloon, float seconds, float speed, int height, float releaseX, float releaseY) {
        rideTime = seconds;
        rideSpeed = speed;
        rideHeight = height;
        release.set(releaseX, releaseY);
        // Without gravity, the fixed climb speed that move sets each frame is not pulled down;
        // move switches gravity back on when the ride ends.
        body.setGravityScale(0);
    }

    /** Thrown off the balloon once, with the given speed (metres a second). */
    public void bounceOff(org.andengine.c.e.e balloon, float seconds, float distance, int height, float speedX, float speedY) {
        body.setLinearVelocity(speedX, speedY);
    }
}
