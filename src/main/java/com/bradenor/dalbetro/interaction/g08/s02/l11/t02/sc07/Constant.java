package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc07;

public class Constant {
	/**
	 * World size in camera units. GravityScreen centres its batch at half of each, 480 by 270.
	 */
	public static int SCREEN_WIDTH = 960;  //Android Game Screen Width
	public static int SCREEN_HIGHT = 540;
}
