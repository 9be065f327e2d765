/*
 * Shared screen and scale values: a fixed 960x540 pixel screen and 40 pixels per physics unit,
 * with the inverse factor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc14;

import com.badlogic.gdx.math.Vector2;

public class Constant {
	static public float SCREEN_WIDTH  		= 960;
	static public float SCREEN_HIGHT 		= 540;
	static public float LIBGDX_TO_BOX 		= 40;
	static public float BOX_TO_LIBGDX 		= 1/LIBGDX_TO_BOX;
	static public Vector2 STRIKER_VELOCITY_LEFT = new Vector2(6, 12);
	static public Vector2 STRIKER_VELOCITY_MID 	= new Vector2(0, 8);
	static public Vector2 STRIKER_VELOCITY_RIGHT= new Vector2(-4, 10);
	
}
