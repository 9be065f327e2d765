/*
 * Virtual screen size, 960 by 540, that sets the camera's viewport.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc10;

public class Constant {

	public static float SCREEN_WIDTH = 960f;
	public static float SCREEN_HIGHT = 540f;
	
}
