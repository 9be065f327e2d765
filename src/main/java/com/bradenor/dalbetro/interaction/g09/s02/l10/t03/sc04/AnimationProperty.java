/*
 * Plain value holder for one animation step: start and end floats, a type string, a duration, a
 * delay and an interpType code, all public and mutable.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc04;

public class AnimationProperty {
	public float from, to;
	public String type;
	public long duration = 0;
	public long delay;
	public int interpType=0;
	
	/**
	 * delay and interpType stay 0 here; the two longer constructors also set them.
	 */
	public AnimationProperty(float from, float to, String type, long duration) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
	}
	
	public AnimationProperty(float from, float to, String type, long duration, long delay) {
		this.from=from;
		this.to=to;
		this.type=type;
		this.duration=duration;
		this.delay=delay;
	}
	
	public AnimationProperty(float from, float to, String type, long duration, long delay, int interpType) {
		this.from=from;
		this.to=to;
		this.type=type;
		this.duration=duration;
		this.delay=delay;
		this.interpType=interpType;
	}
}
