/*
 * Holds the screen size, the scale between screen and Box2D units, and three striker velocities.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

import com.badlogic.gdx.math.Vector2;

public class Constant 
{
	public static int SCREEN_WIDTH = 960;
	public static int SCREEN_HIGHT = 540;
	public static float BOX_TO_LIBGDX = 1/40f;
	/**
	 * 1/(1/40f) gives 40, so dividing by this factor turns 21 screen units into 0.525.
	 */
	public static float LIBGDX_TO_BOX = 1/BOX_TO_LIBGDX;
	
	/*
	 * @STRIKER_VELOCITY_MID,STRIKER_VELOCITY_LEFT and STRIKER_VELOCITY_RIGHT is the linear velocity
	 * of striker  
	 */
	public static Vector2 STRIKER_VELOCITY_MID = new Vector2(0,8);
	public static Vector2 STRIKER_VELOCITY_LEFT = new Vector2(6,12);
	public static Vector2 STRIKER_VELOCITY_RIGHT = new Vector2(-4,10);
}
