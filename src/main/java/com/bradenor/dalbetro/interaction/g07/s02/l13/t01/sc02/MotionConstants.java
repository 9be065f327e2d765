/*
 * Static values shared by the motion scene; the run time and the four distances are overwritten
 * whenever a run ends.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02;

public class MotionConstants {
	/**
	 * The defaults match a 13.26 s run, e.g. 13.26 × 16.67 = 221.04 for the car.
	 */
	public static float timeDuration = 13.26f;
	public static float carX = 221.04f;
	public static float cycleX = 92.02f;
	public static float truckX = 165.75f;
	public static float autX = 128.89f;
	public static float screenWidth =  960;
	public static float screenHight = 540;

}
