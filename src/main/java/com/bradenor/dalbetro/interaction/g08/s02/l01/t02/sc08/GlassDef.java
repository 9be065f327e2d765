package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc08;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Builds a static glass body from three boxes: two thin side walls joined by a base.
 */
public class GlassDef {
	
	/** Dimensions of the glass */
	public float width = 76f, height = 152f, thickness = 30f;

	/** Glass physics body definition */
	public BodyDef bodyDef;
	
	/** Ratio by which the glass dimension will be scaled down */
	public int objSizeRatio;

	/**
	 * Constructor function for GlassDef class that constructs the required glassDef with passed parameters.
	 * @param x - starting position along x-axis
	 * @param y - starting position along y-axis
	 * @param objSizeRatio - Ratio by which the glass dimension will be scaled down
	 * @param width - the width of the glass
	 * @param height - the height of the glass
	 * @param thickness - the thickness of the glass
	 */
	public GlassDef(float x, float y, int objSizeRatio, float width, float height, float thickness) {
		// create the body description and set the body type and its initial position
		bodyDef = new BodyDef();
		// A static body is never moved by forces or collisions.
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(x, y);
		
		// set the dimension required for the glass
		this.objSizeRatio = objSizeRatio;    
		
		// The field defaults are always replaced here, since this is the only constructor.
		this.width = width;
		this.height = height;
		this.thickness = thickness;
	}

	/**
	 * Creates the fixture definition for a part of the glass.
	 * @param poly - PolygonShape of the required glass
	 * @return FixtureDef of the required glass
	 */
	public FixtureDef createFixture(PolygonShape poly) {
		// Create fixture definition of the required glass
		FixtureDef fixtureDef = new FixtureDef();
		// Every part of the glass shares these settings. Restitution 0 means objects landing on it
		// do not bounce.
		fixtureDef.density =80f;
		fixtureDef.shape = poly;
		fixtureDef.friction = 0.75f;
		fixtureDef.restitution = 0.0f;
		// A positive group index makes fixtures in group 1 always collide with each other.
		fixtureDef.filter.groupIndex=1;
		
		return fixtureDef;
	}
	
	/**
	 * Method to create glass from three different PolygonShapes. The PolygonShapes are created using
	 * createShape() as per the params and then the respective body is created.
	 * @return Body of the required glass
	 */
	public Body createGlass(World world) {
		//local variables to store the calculated scale of the width, height and thickness of the glass   
		float hRatio = .99f*(0.4f/objSizeRatio),
				hh = (height*0.96f)/2,
				ht = (thickness*0.96f)/2,
				hw = (width*0.96f)/2;
		
		//define a PolygonShape required to specify the required shape of any object
		PolygonShape	pShape1 = createShape(hRatio, hh, 0, hh, 0),
						pShape2 = createShape(hw, ht, hw, 0, 0),
						pShape3 = createShape(hRatio, hh, width*0.95f, hh, 0);
		
		// Create glass body
		Body glassBody;	
		
		// objSizeRatio must be non-zero, because hRatio is 0.396/objSizeRatio (0.099 for 4). The
		// default sizes give hh 72.96, ht 14.4 and hw 36.48. The walls are centred at x 0 and x
		// width*0.95, and the base at x hw, y 0.
		glassBody  = world.createBody(bodyDef);
		
		//add these body fixtures to create the glass 
		glassBody.createFixture(createFixture(pShape1));
		glassBody.createFixture(createFixture(pShape2));
		glassBody.createFixture(createFixture(pShape3));
			
		// The shapes are disposed only after all three fixtures exist, because they hold native
		// memory that the garbage collector does not free.
		pShape1.dispose();
		pShape2.dispose();
		pShape3.dispose();
		
		return glassBody;
	}
	
	/**
	 * Method to create PolygonShape as per the passed parameters.
	 * @param hw -  the half-width of the shape
	 * @param hh - the half-height of the shape
	 * @param x - position at x-axis from where shape will be created
	 * @param y - position at y-axis from where shape will be created
	 * @param angle - angle at which the shape will be created
	 * @return PolygonShape as per the passed parameters
	 */
	public PolygonShape createShape(float hw, float hh, float x, float y, float angle) {
		
		//define a PolygonShape required to specify the required shape of any object
		PolygonShape pShape = new PolygonShape();
		
		// Set the required shape 
		pShape.setAsBox(hw, hh, new Vector2(x, y), angle);
		// The box is centred on (x, y) relative to the body origin and rotated by angle in
		// radians. hw and hh are half extents.
		return pShape;
	}
}
