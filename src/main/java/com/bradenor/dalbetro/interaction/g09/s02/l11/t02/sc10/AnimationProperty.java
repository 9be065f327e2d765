/*
 * Holds one float property change for a view: a property name such as rotation or scaleY, from and
 * to values, duration, start delay and an interpolator code. The shorter constructors leave delay
 * and interpType at 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc10;

public class AnimationProperty 
{
	public float from;
	public float to;
	public String type;
	public long duration = 0;
	public long delay;
	public int interpType = 0;
	public AnimationProperty(float s, float f, String u, long n) {
		from = s;
		to = f;
		type = u;
		duration = n;
	}
	public AnimationProperty(float s, float f, String u, long n, long d) {
		from = s;
		to = f;
		type = u;
		duration = n;
		delay = d;
	}

	public AnimationProperty(float s, float f, String u, long n, long d, int interp) {
		from = s;
		to = f;
		type = u;
		duration = n;
		delay = d;
		interpType = interp;
	}
}
