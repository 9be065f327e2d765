package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc04;

import app.accessors.TextureUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Builds Box2D bodies for a round striker. World units are pixels divided by TextureUtil.cellSize.
 */
public class Ball {
	public World world;

	public Ball(World world) {
		this.world = world;
	}

	/**
	 * Create a fixture and shape for striker
	 * 
	 * @param strikerBody
	 *            : Body to attach the fixture to
	 * @param sr
	 *            : Striker diameter
	 */
	private void createFixtureForStriker(Body strikerBody, float sr) {
		{
			CircleShape shape = new CircleShape();
			// sr is a diameter in pixels, so it is halved and then scaled. For example, sr 64 with
			// a cellSize of 32 gives a radius of 1.
			shape.setRadius(sr * 0.5f / TextureUtil.cellSize);

			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = shape;
			fixtureDef.density = 0.5f;
			fixtureDef.friction = 0.3f;
			fixtureDef.restitution = 0.2f;
			strikerBody.createFixture(fixtureDef);
			// Box2D copies the shape into the fixture, so the shape can be disposed right after
			// createFixture.
			shape.dispose();
		}
	}

	/**
	 * Creating strikerPhysicBody
	 * 
	 * @param strikerX
	 *            : Striker x initial postion
	 * @param strikerY
	 *            : Striker Y intial position
	 * @param sr
	 *            : Striker diameter
	 * @param collider
	 *            : user data to identify differnt type of collider
	 * @return the created body
	 */
	public Body createStrikerPhysicBody(float strikerX, float strikerY, float sr,
                                        Vector2 startlinePos, int collider) {

		// Define the dynamic body. We set its position and call the body
		// factory.
		{
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.DynamicBody;
			
			// The pixel position is converted with the same scale as the radius, so size and place
			// stay consistent.
			bodyDef.position.set(strikerX / TextureUtil.cellSize, strikerY	/ TextureUtil.cellSize);

			Body strikerBody = world.createBody(bodyDef);
			// collider is boxed to an Integer as user data, so contact handling can tell bodies
			// apart.
			strikerBody.setUserData(collider);

			createFixtureForStriker(strikerBody, sr);
			return strikerBody;
		}
	}
}
