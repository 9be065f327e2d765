/*
 * Holds one animation's settings: start and end values, a type name, a duration, a delay and an
 * interpolator code. The three constructors differ only in how many trailing fields they set. An
 * omitted delay or interpType stays 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc03;

public class AnimationProperty {

	public float from, to;
	public String type;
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
