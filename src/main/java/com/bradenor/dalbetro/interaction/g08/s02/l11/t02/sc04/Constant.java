/*
 * Holds shared numeric settings: a 960×540 screen size, a 40-to-1 scale between libGDX and box
 * units, and three preset striker velocity vectors.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04;

import com.badlogic.gdx.math.Vector2;

public class Constant {
	public static float SCREEN_WIDTH = 960;
	public static float SCREEN_HIGHT = 540;
	public static float BOX_TO_LIBGDX = (1f / 40f);
	public static float LIBGDX_TO_BOX = 40f;

	public static Vector2 STRIKER_VELOCITY_LEFT = new Vector2(4f, 8f);
	public static Vector2 STRIKER_VELOCITY_MID = new Vector2(0f, 8f);
	public static Vector2 STRIKER_VELOCITY_RIGHT = new Vector2(-4f, 10f);
}
