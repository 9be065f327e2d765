/*
 * Shared tuning values: a logical screen size, the pixel-to-Box2D scale and three preset striker
 * velocities.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

import com.badlogic.gdx.math.Vector2;

public class Constant {

	//LOGICAL W & H
	public static float SCREEN_HIGHT = 540;
	public static float SCREEN_WIDTH = 960;
	
	public static float LIBGDX_TO_BOX = 40f;
	/**
	 * Computed once at class load as 1/40 = 0.025, so changing LIBGDX_TO_BOX later does not update
	 * it.
	 */
	public static float BOX_TO_LIBGDX = 1f/LIBGDX_TO_BOX;
	
	//direction of the striker
	public static Vector2 STRIKER_VELOCITY_LEFT = new Vector2(4f, 8f);
	public static Vector2 STRIKER_VELOCITY_MID = new Vector2(0f, 8f);
	public static Vector2 STRIKER_VELOCITY_RIGHT = new Vector2(-4f, 10f);
	
}
