/*
 * Connects the tween engine to Sprite properties, with each constant naming one property group.
 * getValues copies that group's current numbers into the engine's array and returns how many it
 * wrote. setValues writes interpolated numbers back. The counts returned (2, 2, 2, 1, 1, 3) must
 * match the array slots setValues reads for the same type.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc16;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite>{

	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType){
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
			returnValues[0] = target.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		// An unknown type reports -1 values, and setValues has no default for it, so it changes
		// nothing.
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		Color color;
		float x,y;
		switch (tweenType){
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			x = ViewHelper.spriteWidthRemainder(target, 2f, newValues[0]);
			y = ViewHelper.spriteHeightRemainder(target, 2f, newValues[1]);
			target.setPosition(x, y);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		// Example: a fully opaque sprite gives 1 from getValues, and halfway through a tween to 0
		// this receives 0.5 in slot 0.
		case OPACITY:
			color = target.getColor();
			// Only alpha changes here and red, green and blue are kept, while TINT keeps alpha, so
			// both types can run on one sprite at once.
			color.set(color.r, color.g, color.b, newValues[0]);
			target.setColor(color);
			break;
		case TINT:
			color = target.getColor();
			color.set(newValues[0], newValues[1], newValues[2], color.a);
			target.setColor(color);
			break;
		}
	}

}
