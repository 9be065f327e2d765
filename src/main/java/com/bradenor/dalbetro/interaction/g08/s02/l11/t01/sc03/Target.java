/*
 * Builds a dynamic, circular Box2D body for a target. It mirrors the striker builder but uses a
 * smaller radius of 15 and a lower density, and the body stays active as soon as it is created.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Target 
{
	/*
	 * This class is used to create target PhysicBody
	 */
	
	public World world;
	
	public Target(World world){
		this.world = world;
	}
	
	// Creating fixure to set density and friction of target. 
	private void createFixtureForTarget(Body body){
		CircleShape targetShape = new CircleShape();
		// The radius is scaled by the same factor as the position, so the two stay in matching
		// units.
		targetShape.setRadius(15/Constant.LIBGDX_TO_BOX);	

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape= targetShape;
		fixtureDef.density = 0.6f;
		fixtureDef.friction = 0.5f;
		body.createFixture(fixtureDef);
		// The fixture holds its own copy of the shape, so the shape is disposed right after use.
		targetShape.dispose();
	}
	
	// Creating target physic body with given position and velocity.
	public Body createTargetPhysicsBody(Vector2 position, Vector2 velocity,int userData){
		BodyDef targetDef = new BodyDef();
		targetDef.type = BodyDef.BodyType.DynamicBody;
		// Only the position is converted to Box2D units. The velocity below is applied exactly as
		// passed.
		targetDef.position.set(position.x/Constant.LIBGDX_TO_BOX, position.y/Constant.LIBGDX_TO_BOX);
		Body targetPhysicsBody = world.createBody(targetDef);
		targetPhysicsBody.setUserData(userData);
		targetPhysicsBody.setLinearVelocity(velocity);	
		// There is no setActive(false) call, unlike the striker, so the target simulates at once.
		createFixtureForTarget(targetPhysicsBody);
		return targetPhysicsBody;
	}
}
