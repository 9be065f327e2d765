/*
 * Builds a dynamic, circular Box2D body for a striker in the World given to the constructor.
 * createStrikerPhysicBody divides the position by Constant.LIBGDX_TO_BOX and tags the body with an
 * int user data. It applies the velocity as given, leaves the body inactive, and then attaches a
 * circle fixture through the private helper.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Striker 
{
	/*
	 * This class is used to create striker PhysicBody
	 */
	
	public World world;
	public Body body;
	
	public Striker(World world){
		this.world = world;
		this.body = body;
	}
	
	// Creating fixure to set density and friction of striker.
	private void createFixtureForStriker(Body body){
		// The radius of 21 is divided by the same factor as the position, so size and placement
		// stay in the same units.
		CircleShape strikerShape = new CircleShape();
		strikerShape.setRadius(21/Constant.LIBGDX_TO_BOX);	

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = strikerShape;
		fixtureDef.density = 0.8f;
		fixtureDef.friction = 0.5f;
		body.createFixture(fixtureDef);
		// A fixture keeps its own copy of the shape, so the native shape can be freed once
		// createFixture has returned.
		strikerShape.dispose();
	}

	
	// Creating striker physic body with given position and velocity.
	public Body createStrikerPhysicBody(Vector2 position, Vector2 velocity,int userData){
		BodyDef strikerDef = new BodyDef();
		strikerDef.type = BodyDef.BodyType.DynamicBody;
		// Only the position is scaled. The velocity on the next lines is passed to Box2D
		// unchanged.
		strikerDef.position.set(position.x/Constant.LIBGDX_TO_BOX, position.y/Constant.LIBGDX_TO_BOX);
		Body strikerPhysicBody = world.createBody(strikerDef);
		strikerPhysicBody.setUserData(userData);
		strikerPhysicBody.setLinearVelocity(velocity);	
		// The body is created inactive, so it neither moves nor collides until some caller
		// activates it.
		strikerPhysicBody.setActive(false);
		createFixtureForStriker(strikerPhysicBody);
		return strikerPhysicBody;
	}
}
