/*
 * Holds one step of a property animation: start and end values, the property name such as
 * translationX or rotation, duration, delay and an interpolator type code. The shorter
 * constructors leave delay and interpType at 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc03;

public class AnimationProperty {
	public float from;
	public float to;
	public String type;
	public long duration=0;
	public long delay;
	public int interpType=0;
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
	
	public AnimationProperty(float from, float to, String type, long duration, long delay,int interpType) {
		super();
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType=interpType;
	}

	
	
}
