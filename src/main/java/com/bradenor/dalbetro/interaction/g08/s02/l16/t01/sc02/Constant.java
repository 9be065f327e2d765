/*
 * Shared scale and sizes: 40 design pixels make one Box2D metre, on a 960x540 screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

public class Constant {

	public static float LIBGDX_TO_BOX = 40;

	/**
	 * Computed once, when the class loads, so it does not follow later changes to LIBGDX_TO_BOX.
	 */
	public static float BOX_TO_LIBGDX = 1 / LIBGDX_TO_BOX;

	public static float BALL_RADIUS = 44;

	public static float SCREEN_WIDTH = 960;
	public static float SCREEN_HIGHT = 540;

}
