/*
 * Base for level objects that pair an animated sprite with a Box2D body. The physics constructor
 * builds a body from pX, pY, J() and L() and passes sprite and body to physicsWorld.a. The other
 * constructor leaves both body and physicsWorld null, for subclasses that need no body or build
 * their own. everyFrame lets subclasses hang per-frame logic on the sprite, and destroy takes out
 * the body and then the sprite.
 */
package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An animated sprite of the level, with a Box2D box body of its size that the physics world moves,
 * or with no body when it is made without a physics world.
 */
public class BodySprite extends org.andengine.c.e.a_2 {

    /**
     * Null when no body was made or after destroy, so callers check it before use.
     */
    public Body body;
    protected final org.andengine.d.a.a.e physicsWorld;

    public BodySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        physicsWorld = null;
    }

    public BodySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        this.physicsWorld = physicsWorld;
        body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, J(), L(), bodyType, fixtureDef);
        physicsWorld.a(this, body);
    }

    /**
     * True once either flag is set; levelInfo must not be null.
     */
    public boolean isLevelOver(LevelInfo levelInfo) {
        return levelInfo.won || levelInfo.lost;
    }

    /** Runs the action every frame while the sprite is in the scene, with the seconds elapsed. */
    protected void everyFrame(final java.util.function.DoubleConsumer action) {
        a(new org.andengine.b.b.c() {
            @Override
            public void a_(float pSecondsElapsed) {
                // The engine passes float seconds, which are widened to double for the
                // DoubleConsumer.
                action.accept(pSecondsElapsed);
            }

            @Override
            public void e_() {
            }
        });
    }

    /** Takes the sprite out of the scene and its body out of the world. */
    public void destroy() {
        if (body != null)
            physicsWorld.a(body);
        // Cleared after removal so a second destroy skips the world call and only repeats e().
        body = null;
        e();
    }
}
