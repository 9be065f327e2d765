/*
 * Plain holder for one animated float property: start and end values, the property name passed to
 * ObjectAnimator.ofFloat, duration and start delay in ms, and an interpolator code. The shorter
 * overloads leave delay and interpType at 0, and code 0 selects linear in setInterpolator.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08;

public class AnimationProperty {
	public float from = 0, to = 0;
	public String type = "";
	public long duration = 0, delay = 0;
	public int interpType = 0;
	
	public AnimationProperty (float from, float to, String type, long duration)
	{
		
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		
	}
	
	public AnimationProperty (float from, float to, String type, long duration, long delay)
	{
		
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		
	}
	
	public AnimationProperty (float from, float to, String type, long duration, long delay, int interpType)
	{
		
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType = interpType;
		
	}
	
	
}
