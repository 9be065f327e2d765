package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

public class HitItems extends BaseMainInteractingItems implements PoolableItem {

	/**
	 * Set by applyForce and cleared by reuseObject; update reduces a life only while this is true,
	 * so a striker resting before its first flick costs nothing.
	 */
	public boolean forceApplied;
	/**
	 * Supplied on each reuseObject call; update calls it once forceApplied is true, so reuseObject
	 * must run before the first flick.
	 */
	public Gamescreen.lifeDecrementer decrementer;	

	public HitItems(World world) {
		super(world);
	}

	public HitItems(World world, Vector2 itemPosition, Sprite sprite, HitObjectType type) {
		super(world, itemPosition, sprite, type);
	}

	/**
	 * Flick the striker, by applying force
	 */
	public void applyForce(int ranForce) {
		// Setting the flag together with the impulse means the body already has x velocity 9/mass
		// when update next checks for rest, so the flick frame itself is not seen as a stop.
		forceApplied = true;
		ranForce = MathUtils.random(3, 7);
		// An impulse of 9 along +x is applied at the body centre, so it gives no spin.
		body.applyLinearImpulse(9, 0, body.getWorldCenter().x, body.getWorldCenter().y, true);
	}	

	@Override
	public Body createBody(Vector2 itemPosition) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.active = true;
		bodyDef.position.set(itemPosition);
		bodyDef.type = BodyDef.BodyType.DynamicBody;

		Body body = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		Shape circleShape = new CircleShape();
		// A radius of 0.8 world units gives the striker a collision diameter of 1.6.
		circleShape.setRadius(.8f);
		fixtureDef.shape = circleShape;
		fixtureDef.restitution = 0.3f;

		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so disposing the native shape here leaves
		// the body's collision intact.
		circleShape.dispose();
		return body;
	}

	public Body getBody() {
		return body; 
	}

	@Override
	public void initialize() {

	}

	@Override
	public void render(float delta, SpriteBatch batch) {
		// Drawing is skipped while the sprite sits at exactly (0,0), its position before update
		// first places it over the body.
		if(sprite.getX() != 0 || sprite.getY() != 0){
			sprite.draw(batch);
		}
	}

	public void reuseObject(Vector2 itemPosition, Sprite sprite, HitObjectType type, Gamescreen.lifeDecrementer decrementer, int ranForce) {
		// Whatever position is passed in, the striker always restarts from the fixed point (0,
		// 6.5).
		itemPosition = new Vector2(0, 6.5f);	//initializing at the predefined start position 
		super.reuseObject(itemPosition, sprite, type);
		forceApplied = false;
		this.decrementer = decrementer; 
	}

	@Override
	public void update(float delta) {
		// Centres the sprite on the body: a body at (5, 6.5) with a 2 by 2 sprite puts the
		// sprite's corner at (4, 5.5).
		sprite.setPosition(body.getPosition().x - (sprite.getWidth() / 2), body
			.getPosition().y
			- (sprite.getHeight() / 2));
		// Box2D angles are in radians and Sprite rotation is in degrees, so an angle of pi/2
		// becomes 90.
		sprite.setRotation((body.getAngle()) * MathUtils.radiansToDegrees);

		// The striker counts as stopped only when both velocity components lie strictly between
		// -0.1 and 0.1.
		if (body.getLinearVelocity().x < 0.1f && body.getLinearVelocity().x > -0.1f && body.getLinearVelocity().y < 0.1f && body.getLinearVelocity().y > -0.1f) {
			if (forceApplied && decrementer.isStrikerHit()) {
				decrementer.decrementLife();
			}
		}
		// Damping is reapplied on every update, so the striker keeps slowing even if something
		// else changes the setting.
		body.setLinearDamping(0.1f);
	}

}
