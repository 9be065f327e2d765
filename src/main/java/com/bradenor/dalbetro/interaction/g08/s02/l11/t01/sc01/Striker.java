/*
 * Drives the carrom striker as a circular Box2D body: a touch that starts on its sprite lets the
 * player slide it along a fixed baseline, and a fast enough vertical fling stores an impulse that
 * update applies a few frames later. Once launched it ignores input until reset. update also keeps
 * the sprite on the body and, when the body rests above the baseline, puts it back at
 * initialPosition, reports a hit through the decrementer and sets x so the next reset skips
 * repositioning.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

public class Striker extends BaseBox2DObjects implements Draggable, FlingableObject {

    /**
     * Baseline height and the x range the striker may be dragged across, in world units.
     */
    public static final float    strikerPositionY = 1.6f;
    public static final float    MIN_STRIKER_POSITION_X = 2.5f;
    public static final float    MAX_STRIKER_POSITION_X = 23.1f;
    public        boolean        touchDragging;
    public        OrthographicCamera camera;
    public OrthographicCamera cam;
    /**
     * Cleared by a successful fling and set again only by reset, so each shot needs a reset before
     * the next.
     */
    public boolean              respondToActions = true;
    public        MouseJoint    mouseJoint       = null;
    public        Vector2       target           = new Vector2();
    public        Body          hitBody          = null;
    public        Vector3       testPoint        = new Vector3();
    /**
     * Stops the AABB query at the first fixture that actually contains the touch point, recording
     * its body in hitBody.
     */
    public QueryCallback callback = new QueryCallback() {
        @Override
        public boolean reportFixture(Fixture fixture) {

            if (fixture.testPoint(testPoint.x, testPoint.y)) {
                hitBody = fixture.getBody();
                return false;
            } else
                return true;
        }
    };
    public boolean flingEnabled = false;
    public boolean flinged;
    public boolean stopped = true;
    public Vector2 flingPower = new Vector2();
    public int flingCount      = 0;
    public Vector2 position;
    public float  delta         = 0;
    public Vector2 valToSet;
    public Body groundBody;
    public Vector2 flingStart    = new Vector2();
    public Vector2 flingStop     = new Vector2();
    public Vector2 initialPosition;
    public Gamescreen.lifeDecrementer decrementer;
    /**
     * Set when update has returned a resting striker to initialPosition; reset reads and clears
     * it.
     */
    public boolean x;

    public Striker(World world, Vector2 position, OrthographicCamera camera, Sprite sprite, Gamescreen.lifeDecrementer decrementer, OrthographicCamera cam) {
        super(world, position, sprite);
        this.camera = camera;
        this.cam = cam;
        BodyDef b = new BodyDef();
        // initialPosition refers to the caller's vector rather than a copy, while position and
        // valToSet are copies.
        initialPosition = position;

        this.position = new Vector2(position);
        this.valToSet = new Vector2(position);
        groundBody = world.createBody(b);
        this.decrementer = decrementer;
    }

    @Override
    public Body createBody(Vector2 position) {
        BodyDef bd = new BodyDef();
        bd.active = true;
        bd.position.set(position);
        bd.type = BodyDef.BodyType.DynamicBody;

        Body body = world.createBody(bd);

        FixtureDef fd = new FixtureDef();
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(1f);
        fd.shape = circleShape;

        fd.restitution = .3f;
        fd.friction = 0.5f;

        body.createFixture(fd);
        circleShape.dispose();

        return body;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Needs a touch that began on the sprite, fling enabled, input still accepted, a vertical
        // speed beyond 100 either way and the VO01 clip not playing.
        if (flingEnabled && touchDragging && respondToActions &&
                (velocityX > 100 || velocityX < 100) && (velocityY > 100 || velocityY < -100) && !Assets.VO01.isPlaying()) {
            stopped = false;
            if (mouseJoint != null) {
                world.destroyJoint(mouseJoint);
                mouseJoint = null;
                hitBody.setLinearVelocity(new Vector2());
            }
            body.setLinearVelocity(0f, 0f);
            // Fling speed is scaled by 0.015 and kept for update: velocityY -1200 stores -18,
            // which update applies as a y impulse of +18.
            flingPower.set(velocityX * .015f, velocityY * .015f);
            ResourceUtil.playMusic(Assets.striker_flick, "");
            flinged = true;
            respondToActions = false;
            return true;
        }

        return false;
    }

    @Override
    public void render(float delta, SpriteBatch spriteBatch) {
        sprite.draw(spriteBatch);
    }


    public void reset() {
        // When x is set, update has already moved the body back, so only flags and velocity are
        // reset; otherwise body and position return to initialPosition.
        if (!x) {
            body.setTransform(initialPosition, 0f);
            position.set(initialPosition);
        }


        flingEnabled = false;
        stopped = true;
        x=false;
        body.setLinearVelocity(0f, 0f);
        respondToActions = true;
    }




    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // touchDragging depends only on the sprite bounds, even while input is blocked, and gates
        // both dragging and flinging.
        if (sprite.getBoundingRectangle().contains(x, y)) {
            touchDragging = true;
        }
        if (respondToActions && mouseJoint == null) {
            testPoint.set(x, y, 0);
            hitBody = null;
            flingStart.set(x, y);
            world.QueryAABB(callback, testPoint.x - 1, testPoint.y - 1, testPoint.x + 1, testPoint.y + 1);
            if (hitBody == groundBody) hitBody = null;

            if (hitBody != null) {
                // A kinematic body under the touch ends handling at once; any other body without a
                // Striker as user data is discarded.
                if (hitBody.getType() == BodyDef.BodyType.KinematicBody) return false;
                if (!(hitBody.getUserData() instanceof Striker)) hitBody = null;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(float x, float y, float deltax, float deltay) {
        // Only slide the striker along its baseline while the touch stays near the bottom
        if (respondToActions && !(y > 2.7f) && !flinged) {
            // Clamps the touch to the allowed range, e.g. x 1.0 becomes 2.5 and 30 becomes 23.1,
            // before the body moves.
            if (x < MIN_STRIKER_POSITION_X) {
                x = MIN_STRIKER_POSITION_X;
            } else if (x > MAX_STRIKER_POSITION_X) {
                x = MAX_STRIKER_POSITION_X;
            }
            if (!touchDragging || flinged) return false;
            // Teleports the body straight to the baseline with zero angle instead of moving it
            // through physics.
            body.setTransform(x, strikerPositionY, 0);

        }
        return false;
    }


    @Override
    public boolean touchUp(float x, float y, int pointer, int button) {
        if (mouseJoint != null) {
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
            hitBody.setLinearVelocity(new Vector2());
        }
        flingStop.set(x, y);
        touchDragging = false;
        return false;
    }

    @Override
    public void update(float delta) {
        // Keeps the sprite on the body: its bottom sits half its height below the body centre, and
        // the body angle is turned from radians into degrees.
        sprite.setPosition(ViewHelper.spriteWidthRemainder(sprite, 2, body.getPosition().x), body.getPosition().y - sprite.getHeight() / 2);
        sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        if (flinged) {
            flingCount++;
            // The impulse is applied a few frames after the fling
            if (flingCount > 3) {
                body.applyLinearImpulse(flingPower.x, -(flingPower.y), body.getWorldCenter().x, body.getWorldCenter().y, true);
                flingPower.set(0f, 0f);
                flinged = false;
                flingCount = 0;
            }
        }
        // A striker that has come to rest away from the baseline is put back and counts as a hit
        if (body.getPosition().y > 1.8 && body.getLinearVelocity().x < .1f && body.getLinearVelocity().x > -.1f && body.getLinearVelocity().y < .1f && body.getLinearVelocity().y > -.1f && mouseJoint == null) {
            body.setTransform(initialPosition, 0f);
            body.setLinearVelocity(0f, 0f);
            stopped = true;
            decrementer.setStrikerHit(true);
            x=true;
        }

    }


}
