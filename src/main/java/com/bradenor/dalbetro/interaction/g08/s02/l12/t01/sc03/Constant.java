/*
 * Holds the screen size and the 40-to-1 scale between two coordinate units.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

public class Constant {
	
	public static float  SCREEN_WIDTH = 960;
	public static float  SCREEN_HIGHT = 540;

	public static float BOX_TO_LIBGDX = 1/ 40.0f;
	public static float LIBGDX_TO_BOX = 40;
}
