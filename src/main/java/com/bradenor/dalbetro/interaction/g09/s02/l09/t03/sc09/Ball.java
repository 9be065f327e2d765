/*
 * Builds Box2D bodies for a ball, called a striker in the code, in the World passed to the
 * constructor. createStrikerPhysicBody divides the pixel position by TextureUtil.cellSize to get
 * world units. It then makes a dynamic body with the given velocity and int user data. Last, it
 * calls createFixtureForStriker to attach a single circle fixture with no friction and full
 * restitution, so the ball bounces elastically.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc09;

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

    /**
     * The radius is half the diameter, converted to world units. The density argument is divided
     * by 3·r², so with r = 1 the fixture density is density / 3.
     */
    private void createFixtureForStriker(Body strikerBody, float density, float diameter) {

        CircleShape ball = new CircleShape();
        ball.setRadius(diameter * .5f / TextureUtil.cellSize);

        FixtureDef ballFixtureDef = new FixtureDef();
        ballFixtureDef.shape = ball;
        float mass = ball.getRadius() * (3 * ball.getRadius());
        float density1 = density / mass;
        ballFixtureDef.density = density1;

        ballFixtureDef.friction = 0f;
        ballFixtureDef.restitution = 1;

        // Box2D copies the shape into the fixture, so the CircleShape's native memory can be freed
        // right after.
        strikerBody.createFixture(ballFixtureDef);
        ball.dispose();
    }



    public Body createStrikerPhysicBody(float strikerX, float strikerY,
                                        float density, float strikerDia, Vector2 velocity, int userData) {

        // center position of striker
        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.DynamicBody;
        bd.position.set(strikerX / TextureUtil.cellSize, strikerY / TextureUtil.cellSize);

        Body strikerBody = world.createBody(bd);
        strikerBody.setUserData(userData);
        strikerBody.setLinearVelocity(velocity);
        strikerBody.setActive(true);
        createFixtureForStriker(strikerBody, density, strikerDia);


        return strikerBody;

    }


}
