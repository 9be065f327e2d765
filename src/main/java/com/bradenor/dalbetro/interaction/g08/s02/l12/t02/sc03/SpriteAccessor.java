/*
 * Lets the Universal Tween Engine animate Sprite properties: getValues copies the current value or
 * values for a tween type into the array and returns how many it wrote, and setValues writes
 * interpolated values back. Both switches must agree on the slot count for each type; for example,
 * TINT uses three slots and ROTATION uses one.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc03;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor  implements TweenAccessor<Sprite>{
	
	
	/**
	 * These are the tween type ids; FrictionScreen3 uses OPACITY only.
	 */
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3, ROTATION = 4,OPACITY = 5,TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			returnValues[0] = ViewHelper.spriteWidthOffset(target, 2f, target.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(target, 2f, target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case OPACITY:
			returnValues[0] =target.getColor().a;
			return 1;
			
		case TINT:
			returnValues[0] =target.getColor().r;
			returnValues[1] =target.getColor().g;
			returnValues[2] =target.getColor().b;
			return 3;
		
		default:
			// Unknown types report -1, and setValues ignores them.
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(ViewHelper.spriteWidthRemainder(target, 2f, newValues[0]),
					ViewHelper.spriteHeightRemainder(target, 2f, newValues[1]));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
			
		case OPACITY:
			// Only alpha changes and RGB is kept; TINT below does the reverse. setColor is called
			// after the Color is edited so the sprite's vertex colours take the new value.
			Color c = target.getColor();
			c.set(c.r,c.g,c.b,newValues[0]);
			target.setColor(c);
			break;
		case TINT:
			Color color = target.getColor();
			color.set(newValues[0],newValues[1],newValues[2],color.a);
			target.setColor(color);
			break;
		default:
			break;
		}
	}


}
