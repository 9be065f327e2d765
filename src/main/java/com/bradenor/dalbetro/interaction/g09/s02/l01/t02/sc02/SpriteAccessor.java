/*
 * Lets the Universal Tween Engine animate scene2d actors. Each tween type constant picks which
 * actor properties getValues copies into the engine's buffer and which ones setValues writes back,
 * so the two switches must stay in step for every constant.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteAccessor implements TweenAccessor<Actor>{

	public static final int POS_XY = 1;
	public static final int Y = 2;
	public static final int X = 3;
	public static final int ALPHA = 4;
	public static final int SCALE_XY = 5;
	public static final int SCALE_Y = 6;
	public static final int SCALE_X = 7;
	
	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues){
		// Returns how many slots were filled: 2 for POS_XY and SCALE_XY, 1 for the other known
		// types, and -1 for an unknown type.
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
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
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case SCALE_X:
			
			returnValues[0] = target.getScaleX();
			return 1;
		case SCALE_Y:
			returnValues[0] = target.getScaleY();
			return 1;
		default:
			return -1;
		}
	}

	
	@Override
	public void setValues(Actor target, int tweenType, float[] newValues)
	{
		// Unknown tween types match no case and leave the actor unchanged.
		switch (tweenType) {
		case ALPHA:
			// Alpha changes by writing into the Color object returned by getColor, which leaves
			// red, green and blue as they were.
			target.getColor().a	= newValues[0];
			break;

		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case X:
			target.setX(newValues[0]);
			break;
		case Y:
			target.setY(newValues[0]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0],newValues[1]);
			break;
		case SCALE_X:
			target.setScaleX(newValues[0]);
			break;
			
		case SCALE_Y:
			target.setScaleY(newValues[0]);
			break;

		}
	
	}

}
