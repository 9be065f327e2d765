/*
 * Lets the tween engine read and write MyActor properties through integer type codes. getValues
 * copies the current values into the engine's array and returns how many it wrote. setValues
 * applies the interpolated values back. The codes here must match those passed to Tween.to.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc08;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAccessor  implements TweenAccessor<MyActor>{
	public static final int POS_XY = 1;
	 public static final int Y=2;
	 public static final int X=3;
	 public static final int SCALE_X=4;
	 public static final int SCALE_Y=5;

	@Override
	public int getValues(MyActor taget, int tweenType, float[] returnValues) {
		switch (tweenType) {
        // The combined position fills two slots and so returns 2; each single-property code fills
        // one slot.
        case POS_XY:returnValues[0] = taget.getX();returnValues[1] = taget.getY();return 2;
        case X:returnValues[0] = taget.getX();return 1;
        case Y:returnValues[0] = taget.getY();return 1;
        case SCALE_X:returnValues[0] = taget.getScaleX();return 1;
        case SCALE_Y:returnValues[0] = taget.getScaleY();return 1;
        // An unknown code writes no slots and returns -1.
        default: return -1;
        }
	}

	@Override
	public void setValues(MyActor target, int tweenType, float[] newValues) {  
		// An unknown code falls through the switch and leaves the actor unchanged.
		switch (tweenType) {
        case POS_XY:target.setPosition(newValues[0], newValues[1]);break;
        case Y:target.setY(newValues[0]);break;
        case X:target.setX(newValues[0]);break;
        case SCALE_X:target.setScaleX(newValues[0]);break;
        case SCALE_Y:target.setScaleY(newValues[0]);break;
        }                                          

	}

}
