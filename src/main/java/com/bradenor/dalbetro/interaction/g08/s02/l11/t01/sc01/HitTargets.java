/*
 * Builds three fixed target zones as static Box2D bodies, one per HitObjectType colour. Each zone
 * is a closed four-point chain that forms a rectangle, placed relative to the body's position. The
 * zones add no drawing or per-frame work and serve only as collision boundaries for the striker.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class HitTargets extends BaseMainInteractingItems  {

	public HitTargets(World world, Vector2 itemPosition, Sprite sprite, HitObjectType type) {
		super(world, itemPosition, sprite, type);
		// createFixture reads body, so body must already be set when the superclass constructor
		// returns.
		createFixture();
	}

	private void createFixture() {
		FixtureDef fixt = new FixtureDef();
		Vector2[] vertices = getVertices();
		ChainShape shape = new ChainShape();
		// createLoop joins the last vertex back to the first, closing the four points into a
		// rectangle outline.
		shape.createLoop(vertices);
		fixt.shape = shape;
		// Box2D takes the larger of the two fixtures' restitutions; the striker also uses 0.3, so
		// a rebound keeps 30 percent of its normal speed.
		fixt.restitution = 0.3f;
		body.createFixture(fixt);
		shape.dispose();
	}
	
	private Vector2[] getVertices() {
		// These starting values are placeholders; each of the three colours overwrites all four
		// entries.
		Vector2[] vert = new Vector2[]{new Vector2(0, 0), new Vector2(1, 1),
				new Vector2(2, 2),new Vector2(1, 2)};
		 switch (this.getType()) {
		 	// Each zone is 5.925 wide and 3.25 tall, in body-local coordinates. The colours sit
		 	// side by side: BLUE 3.425 to 9.35, RED 10.025 to 15.95 and GREEN 16.625 to 22.55,
		 	// with 0.675 gaps between them.
		 	case RED : vert[0] = new Vector2(10.025f, 11.5f);vert[1] = new Vector2(10.025f, 14.75f);vert[2] = new Vector2(15.95f, 14.75f);vert[3] = new Vector2(15.95f, 11.5f);break;
			case BLUE: vert[0] = new Vector2(3.425f, 11.5f);vert[1] = new Vector2(3.425f, 14.75f);vert[2] = new Vector2(9.35f, 14.75f);vert[3] = new Vector2(9.35f, 11.5f);break;
			case GREEN: vert[0] = new Vector2(16.625f, 11.5f);vert[1] = new Vector2(16.625f, 14.75f);vert[2] = new Vector2(22.55f, 14.75f);vert[3] = new Vector2(22.55f, 11.5f);break;
		}
		return vert;
	}

	@Override
	public Body createBody(Vector2 itemPosition) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.active = true;
		bodyDef.position.set(itemPosition);
		// A static body never moves, so a zone stays fixed wherever it is placed.
		bodyDef.type = BodyDef.BodyType.StaticBody;
		return world.createBody(bodyDef);
	}

	@Override
	public void render(float delta, SpriteBatch batch) {
	}
	
	@Override
	public void update(float delta) {
	}

}
