/*
 * Base for moving objects: a position, a velocity and a bounds rectangle that all start at the
 * same point.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class DynamicGameObject {

	
	public Rectangle bounds;
	/**
	 * The references are final but their contents change; subclasses must copy position into
	 * bounds themselves.
	 */
	public final Vector2 position, velocity;
	
	public DynamicGameObject(float x, float y, float width, float height)
	{
		position = new Vector2(x, y);
		bounds = new Rectangle(x, y, width, height);
		velocity = new Vector2();
	}
}
