/*
 * Builds the ball's Box2D body in a world supplied by the caller. createStrikerPhysicBody makes a
 * damped dynamic body, places it by converting the given pixel position to metres, tags it with
 * user data 1, and then attaches a small circular fixture through createFixtureForStriker.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

public class Ball {

	public World world;

	public Ball(World world) {
		this.world = world;
	}

	private void createFixtureForStriker(Body body) {
		Shape circleShape = new CircleShape();

		// The physics radius is half of BALL_RADIUS in metres: 0.5 * 44 / 40 = 0.55 m, which is 22
		// px on screen and matches the 44 px sprite drawn in BallReflection.
		circleShape.setRadius(0.5f * Constant.BALL_RADIUS
				/ Constant.LIBGDX_TO_BOX);

		FixtureDef circleFixtureDef = new FixtureDef();
		circleFixtureDef.shape = circleShape;
		circleFixtureDef.density = 0.1f;
		circleFixtureDef.friction = 1.0f;
		circleFixtureDef.restitution = 0.3f;

		body.createFixture(circleFixtureDef);
		// The shape can be disposed once createFixture returns because the fixture keeps its own
		// copy of the geometry.
		circleShape.dispose();

	}

	/**
	 * Only vector is read; it is a pixel position divided by LIBGDX_TO_BOX, so (10, 10) becomes
	 * (0.25, 0.25) m. Damping slows both sliding and spin, so the ball comes to rest after a
	 * launch or a fling.
	 */
	public Body createStrikerPhysicBody(Vector2 vector, Vector2 vector2,
			int bodyDrawType) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.linearDamping = 0.8f;
		bodyDef.angularDamping = 0.6f;

		bodyDef.position.set((vector.x) / Constant.LIBGDX_TO_BOX,
				(vector.y) / Constant.LIBGDX_TO_BOX);
		Body body = world.createBody(bodyDef);
		// the ball is always tagged 1 for contact handling
		body.setUserData(1);
		body.setActive(true);
		createFixtureForStriker(body);
		return body;
	}

}
