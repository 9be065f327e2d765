package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09;

/**
 * This is one tween. type names the animated property, from and to are its end values, and
 * duration and delay are passed through unchanged by ViewAnimation.
 */
public class AnimationProperty {
	public float from;
	public float to;
	public String type;
	public long duration = 0;
	public long delay;
	public int interpType=0;

	/**
	 * Instantiates a new animation property.
	 *
	 * @param from the from
	 * @param to the to
	 * @param type the type
	 * @param duration the duration
	 */
	public AnimationProperty(float from, float to, String type,long duration) {
		this.from=from;
		this.to=to;
		this.type=type;
		this.duration=duration;
	}
	
	/**
	 * Instantiates a new animation property.
	 *
	 * @param from the from
	 * @param to the to
	 * @param type the type
	 * @param duration the duration
	 * @param delay the delay
	 */
	public AnimationProperty(float from, float to, String type,long duration,long delay) {
		this.from=from;
		this.to=to;
		this.type=type;
		this.duration=duration;
		this.delay=delay;
	}
	
	/**
	 * Instantiates a new animation property.
	 *
	 * @param from the from
	 * @param to the to
	 * @param type the type
	 * @param duration the duration
	 * @param delay the delay
	 * @param interpType the interp type
	 */
	public AnimationProperty(float from, float to, String type,long duration,long delay,int interpType) {
		this.from=from;
		this.to=to;
		this.type=type;
		this.duration=duration;
		this.delay=delay;
		this.interpType=interpType;
	}
}
