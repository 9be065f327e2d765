/*
 * Holds one animated float property: the property name passed to ObjectAnimator.ofFloat, its start
 * and end values, a duration and start delay in milliseconds, and an interpolator code for
 * ViewAnimation.setInterpolator; delay and interpType default to 0, which maps to linear.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11;

public class AnimationProperty
{
	public float from, to;
	public String type;
	public long duration = 0, delay;
	public int interpType = 0;

	public AnimationProperty(float from, float to, String type, long duration)
	{
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
	}
	
	public AnimationProperty(float from, float to, String type, long duration, long delay)
	{
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
	}
	
	public AnimationProperty(float from, float to, String type, long duration, long delay, int interpType)
	{
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType = interpType;
	}
	
}
