/*
 * Creates Box2D dynamic circle bodies in the World passed to the constructor. Pixel positions and
 * diameters are converted to world units by dividing by TextureUtil.cellSize. Each body stores its
 * color code as user data and starts with the given velocity. Each gets one circular fixture with
 * zero density, no friction and restitution 1.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc01;

import app.accessors.TextureUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

public class Particle {
	public World world;
	
	public Particle(World world) {
		this.world = world;
	}
	
	// the circle's radius is taken from the diameter argument; shapeSize is not used
	private void createFixtureForStriker(Body body,  float shapeSize, float diameter) {
		Shape shape = new CircleShape();
		// Example: a diameter of 40 with a cellSize of 20 gives a radius of 1 world unit.
		shape.setRadius((diameter * 0.5f) / TextureUtil.cellSize);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;        
		fd.density = 0f;
		fd.friction = 0f;
		// Restitution 1 makes collisions fully elastic, so bounces keep their speed.
		fd.restitution = 1f;
		
		body.createFixture(fd);
		// Box2D copies the shape into the fixture, so the shape can be disposed right after
		// createFixture.
		shape.dispose();
	}
	
	public Body createStrikerPhysicBody( float x, float y, float shapeSize, float diameter, Vector2 initialVelocity,int colorCode) {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		// Example: x = 100 with a cellSize of 20 places the body at 5 world units.
		def.position.set(x / TextureUtil.cellSize, y / TextureUtil.cellSize);
		
		final Body body = world.createBody(def);
		
		body.setUserData(colorCode);
		body.setLinearVelocity(initialVelocity);
		body.setActive(true);
		createFixtureForStriker(body, shapeSize, diameter);
		return body;
	}
}
