/*
 * Lets the Universal Tween Engine read and write scene2d Actor properties, chosen by the integer
 * tween-type constants declared here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor> {
	public static final int Y = 0;
	public static final int X = 1;
	public static final int XY = 2;
	public static final int RGB = 3;
	public static final int ALPHA = 4;
	public static final int SCALE_X = 5;
	public static final int SCALE_Y = 6;
	public static final int SCALE_XY = 7;
	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Copies the current values into returnValues and returns how many it wrote, which the
		// engine uses as the component count; XY, for example, fills two slots.
		switch (tweenType) {
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case RGB:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		case SCALE_X:
			returnValues[0] = target.getScaleX();
			return 1;
		case SCALE_Y:
			returnValues[0] = target.getScaleY();
			return 1;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		default:
			// An unknown tween type returns -1 and writes nothing.
			return -1;
		}
	}
	
	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		// Reads as many entries of newValues as getValues reports for the same type; an unknown
		// type changes nothing.
		switch (tweenType) {
		case X:
			target.setX(newValues[0]);
			break;
		case Y:
			target.setY(newValues[0]);
			break;
		case XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		case RGB:
			// Passes the current alpha back in, so an RGB tween leaves transparency unchanged.
			target.setColor(newValues[0], newValues[1], newValues[2],
					target.getColor().a);
			break;
		case ALPHA:
			// Sets alpha directly on the actor's Color object instead of going through setColor.
			target.getColor().a = newValues[0];
			break;
		case SCALE_X:
			target.setScaleX(newValues[0]);
			break;
		case SCALE_Y:
			target.setScaleY(newValues[0]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		}
	}
}
