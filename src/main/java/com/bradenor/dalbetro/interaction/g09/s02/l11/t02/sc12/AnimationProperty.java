/*
 * Holds one animated property of a step: the property name passed to ObjectAnimator.ofFloat, its
 * from and to values, duration and start delay in milliseconds, and an interpolator code read by
 * ViewAnimation.setInterpolator. Delay and interpolator code default to 0, which selects linear.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

public class AnimationProperty {
	public String type;
	public float to;
	public float from;
	public long duration = 0;
	public long delay;
	public int interpType = 0;

	public AnimationProperty(float from, float to, String type, long duration) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
	}

	public AnimationProperty(float from, float to, String type, long duration, long delay) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
	}

	public AnimationProperty(float from, float to, String type, long duration, long delay, int interpType) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType = interpType;
	}
}
