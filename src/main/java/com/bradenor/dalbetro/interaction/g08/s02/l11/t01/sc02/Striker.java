/*
 * Builds Box2D bodies for the striker. createStrikerPhysicBody makes a dynamic body at a pixel
 * position divided by Constant.LIBGDX_TO_BOX, tags it with an int user data, gives it a starting
 * velocity and leaves it inactive. It then attaches one circle fixture through
 * createFixtureForStriker.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Striker {
    public World world;
    public Body body;

    public Striker (World world) {
        this.world = world;
        this.body = body;
    }

    // Method for creating box2d fixture for striker object:
    private void createFixtureForStriker(Body body) {
        CircleShape cShape = new CircleShape();
        cShape.setRadius(21f / Constant.LIBGDX_TO_BOX);

        FixtureDef fd = new FixtureDef();
        fd.shape = cShape;
        fd.density = 0.8f;
        fd.friction = 0.5f;
        body.createFixture(fd);
        // The fixture keeps its own copy of the shape, so the native CircleShape can be freed once
        // createFixture returns.
        cShape.dispose();
    }


    // Method for creating box2d physic body for striker object:
    public Body createStrikerPhysicBody(Vector2 position, Vector2 velocity, int userData) {
        BodyDef bdef = new BodyDef();
        bdef.type = BodyDef.BodyType.DynamicBody;
        bdef.position.set(position.x / Constant.LIBGDX_TO_BOX, position.y / Constant.LIBGDX_TO_BOX);

        Body strikerBody = world.createBody(bdef);
        strikerBody.setUserData(userData);
        strikerBody.setLinearVelocity(velocity);
        // An inactive body takes no part in the simulation or in collisions until something sets
        // it active again.
        strikerBody.setActive(false);

        createFixtureForStriker(strikerBody);

        return strikerBody;
    }
}
