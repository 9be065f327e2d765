/*
 * Holds the settings for one animation: start and end values, a type string, a duration, and an
 * optional delay and integer interpolator code. All fields are public and mutable. The three
 * constructors differ only in whether delay and interpType are set; when they are not, both stay
 * 0.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

public class AnimationProperty {
	public float from = 0;
	public float to = 0;
	public String type = null;
	public long duration = 0;
	public long delay = 0;
	public int interpType = 0;
	public AnimationProperty (float from, float to, String type, long duration) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
	}
	public AnimationProperty (float from, float to, String type,long duration, long delay) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
	}
	public AnimationProperty (float from, float to, String type,long duration, long delay, int interpType) {
		this.from = from;
		this.to = to;
		this.type = type;
		this.duration = duration;
		this.delay = delay;
		this.interpType = interpType;
	}
}
