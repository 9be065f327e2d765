/*
 * Stores a mine's position and a bounds rectangle of the given size, both starting at the same
 * point.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Mine {

	public Rectangle bounds;
	public Vector2 position;
	
	public Mine(float x, float y, float size_x, float size_y){
		position = new Vector2(x, y);
		bounds = new Rectangle(x, y, size_x, size_y);
	}
}
