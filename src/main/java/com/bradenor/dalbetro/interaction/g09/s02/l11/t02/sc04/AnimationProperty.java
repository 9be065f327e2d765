/*
 * Holds the settings for one animation: the from and to values, a type string, a duration, a delay
 * and an interpolator code. The three constructors differ only in how many fields they set, and
 * any unset delay or interpType stays 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc04;

public class AnimationProperty {

	public float from, to;
	public String type;
	public long duration = 0;
	public long delay;
	public int interpType = 0;

	public AnimationProperty(float from, float to, String type, long duration) {
		super();
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
	}

	public AnimationProperty(float from, float to, String type, long duration, long delay) {
		super();
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
	}

	public AnimationProperty(float from, float to, String type, long duration,
			long delay, int interpType) {
		super();
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType = interpType;
	}
}
