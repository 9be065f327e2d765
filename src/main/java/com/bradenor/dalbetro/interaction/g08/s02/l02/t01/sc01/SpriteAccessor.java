/*
 * Lets the tween engine read and write a Brick's position. getValues copies the current
 * coordinates for a tween type into the engine's array and returns how many it wrote, and
 * setValues writes interpolated values back to the actor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAccessor implements TweenAccessor<Brick>{

	@Override
	public int getValues(Brick target, int tweenType, float[] returnValues) {
		// POS_XY writes two values, X and Y write one each, and any other type returns -1.
		switch(tweenType){
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Brick target, int tweenType, float[] newValues) {
		switch(tweenType){
		case POS_XY: target.setPosition(newValues[0], newValues[1]); break;
		case X: target.setX(newValues[0]); break;
		case Y: target.setY(newValues[0]); break;
		
		default:
			break;
		
		}
	}
	
	/**
	 * Type ids passed to Tween calls; each one must match a case in both switches.
	 */
	public static final int X = 3;
	public static final int Y = 2;
	public static final int POS_XY = 1;
	

}
