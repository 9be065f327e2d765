/*
 * Lets the Universal Tween Engine animate a libGDX `Sprite`. The tween-type constants pick a
 * property. `getValues` copies its current values into the array and returns how many it wrote: 2
 * for position, center position and scale, 1 for rotation and opacity, 3 for tint. `setValues`
 * writes the interpolated values back, so both methods must agree on order and count per type.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/* 
 *  Sprite Accessor Class implementations
 *
 *  @description Accessors of Sprite reside here that
 *               supports following types
 *               1) POS_XY
 *               2) CPOS_XY
 *               3) SCALE_XY
 *               4) ROTATION
 *               5) OPACITY
 *               6) TINT
 *               
 */

public class SpriteAccessors implements TweenAccessor<Sprite>
{
	public static final int POS_XY = 1;
	/**
	 * Per the header, a center position; `ViewHelper` converts it from the sprite's own x and y
	 * and back again.
	 */
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;
	
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues)
    {
        switch (tweenType)
        {
        	case POS_XY: returnValues[0] = target.getX(); returnValues[1] = target.getY(); return 2;
        	case CPOS_XY: returnValues[0] = ViewHelper.spriteWidthOffset(target, 2, target.getX()); 
        									returnValues[1] = ViewHelper.spriteHeightOffset(target, 2, target.getY());
        									return 2;
        	case SCALE_XY: returnValues[0] = target.getScaleX(); returnValues[1] = target.getScaleY(); return 2;
        	case ROTATION: returnValues[0] = target.getRotation(); return 1;
        	// Opacity is the alpha channel of the sprite's color.
        	case OPACITY: returnValues[0] = target.getColor().a; return 1;
        	case TINT: returnValues[0] = target.getColor().r; returnValues[1] = target.getColor().g; returnValues[2] = target.getColor().b; return 3;
        	// Any other type returns -1, telling the engine the type is unsupported.
        	default: return -1;
        }
    }

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) 
	{
		switch (tweenType)
        {
        	case POS_XY: target.setPosition(newValues[0], newValues[1]); break;
        	
        	case CPOS_XY: target.setPosition(ViewHelper.spriteWidthRemainder(target, 2, newValues[0]), 
        			ViewHelper.spriteHeightRemainder(target, 2, newValues[1])); break;
        			
        	case SCALE_XY: target.setScale(newValues[0], newValues[1]); break;
        	case ROTATION: target.setRotation(newValues[0]); break;
        	// Only alpha is replaced; red, green and blue are kept, and `setColor` applies the
        	// result to the sprite.
        	case OPACITY:
        	{
        		Color color = target.getColor();
        		color.set(color.r, color.g, color.b, newValues[0]);
        		target.setColor(color);
        		break;
        	}
        	// Tint replaces red, green and blue in that array order and keeps the current alpha.
        	case TINT:
        	{
        		Color color = target.getColor();
        		color.set(newValues[0], newValues[1], newValues[2], color.a);
        		target.setColor(color);
        		break;
        	}
        	// Unknown types are ignored, leaving the sprite unchanged.
        	default: break;
        }
	}
}
