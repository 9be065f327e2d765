/*
 * Lets the Universal Tween Engine read and write an actor's position, one axis of it, or its
 * colour alpha, chosen by a tween type code. getValues copies the current values into the array
 * and returns how many slots it filled, and setValues writes the same slots back in the same
 * order.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc05;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteAccessor implements TweenAccessor<Actor>
{
	public static final int POS_XY = 1;
	public static final int X = 3;
	public static final int Y = 2;
	public static final int ALPHA = 4;

	@Override
	public int getValues(Actor target,int tweenType,float[] returnValue) 
	{
		switch (tweenType) 
		{
		case POS_XY:
			returnValue[0] = target.getX();
			returnValue[1] = target.getY();
			return 2;

		case X:
			returnValue[0] = target.getX();
			return 1;
		case Y:
			returnValue[0] = target.getY();
			return 1;
		case ALPHA:
			returnValue[0] = target.getColor().a;
        return 1;
		// Unknown codes report -1 here, and setValues leaves the actor unchanged for them.
		default:
			return -1;
		}
	}
	
	
	@Override
	public void setValues(Actor target,int tweenType,float[] newValues)
	{
		switch (tweenType)
		{
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case X:
			target.setX( newValues[0]);
			break;
		case Y:
			target.setY( newValues[0]);
			break;
		case ALPHA:
			target.getColor().a = newValues[0];
			break;
		}
	}
}
