/*
 * Builds Box2D bodies for targets the same way the striker does, but with a smaller and lighter
 * circle. The body is left active, so it moves and collides from the first world step.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Target {
    public World world;

    public Target (World world) {
        this.world = world;
    }

    // Method for creating box2d fixture for target object:
    private void createFixtureForTarget(Body body) {
        CircleShape cShape = new CircleShape();
        // The radius of 15 is in the same pixel units as the position and is divided the same way
        // to reach world size.
        cShape.setRadius(15f / Constant.LIBGDX_TO_BOX);

        FixtureDef fd = new FixtureDef();
        fd.shape = cShape;
        fd.density = 0.6f;
        fd.friction = 0.5f;
        body.createFixture(fd);
        cShape.dispose();
    }

    // Method for creating box2d physic body for target object:
    public Body createTargetPhysicsBody(Vector2 position, Vector2 velocity, int userData) {
        BodyDef bdef = new BodyDef();
        bdef.type = BodyDef.BodyType.DynamicBody;
        bdef.position.set(position.x / Constant.LIBGDX_TO_BOX, position.y / Constant.LIBGDX_TO_BOX);

        Body targetBody = world.createBody(bdef);
        targetBody.setUserData(userData);
        // The velocity is not divided by LIBGDX_TO_BOX, unlike the position.
        targetBody.setLinearVelocity(velocity);

        createFixtureForTarget(targetBody);

        return targetBody;
    }
}
