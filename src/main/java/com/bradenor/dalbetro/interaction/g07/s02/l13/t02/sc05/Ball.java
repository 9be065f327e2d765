/*
 * Creates dynamic Box2D bodies, each with one circular fixture, in the world passed to the
 * constructor.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc05;

import app.accessors.TextureUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Ball {

    public World world;

    public Ball(World world) {
        this.world = world;

    }
    private void createFixtureForStriker(Body body) {
        CircleShape board = new CircleShape();
        FixtureDef def = new FixtureDef();
        def.shape = board;
        // Restitution 0.3 keeps 30% of normal speed after a bounce.
        def.density = 0.1f;
        def.friction = 1f;
        def.restitution = 0.3f;
        body.createFixture(def);
        // Box2D copies the shape into the fixture, so the native shape can be freed right away.
        board.dispose();

    }
    public Body createStrikerPhysicBody(Vector2 startPos, Vector2 startVelocity, int userData) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        def.linearDamping = 1.4f;
        def.angularDamping = 1.6f;
        // The pixel position becomes world units: with a cellSize of 32, (320, 160) becomes (10,
        // 5). The velocity below is not scaled and is used as given.
        def.position.set(startPos.x / TextureUtil.cellSize, startPos.y / TextureUtil.cellSize);
        def.linearVelocity.set(startVelocity);
        Body body = world.createBody(def);
        body.setUserData(userData);
        body.setActive(true);
        createFixtureForStriker(body);
        return body;
    }
}
