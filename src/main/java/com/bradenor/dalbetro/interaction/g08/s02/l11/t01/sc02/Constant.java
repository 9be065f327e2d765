/*
 * Shared constants: striker launch velocities, the 960 by 540 pixel screen, and the
 * pixels-per-physics-unit scale with its inverse.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

import com.badlogic.gdx.math.Vector2;

public class Constant {

	public static Vector2	STRIKER_VELOCITY_LEFT	= new Vector2(6, 12);
	public static Vector2	STRIKER_VELOCITY_MID	= new Vector2(0, 8);
	public static Vector2	STRIKER_VELOCITY_RIGHT	= new Vector2(-4, 10);

	public static float		SCREEN_HIGHT			= 540;
	public static float		SCREEN_WIDTH			= 960;
	/**
	 * At 40 pixels per unit, the screen spans 24 by 13.5 physics units.
	 */
	public static float		LIBGDX_TO_BOX			= 40f;
	public static float		BOX_TO_LIBGDX			= 1 / LIBGDX_TO_BOX;

}
