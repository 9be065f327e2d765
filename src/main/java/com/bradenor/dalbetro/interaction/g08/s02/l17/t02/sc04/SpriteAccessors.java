/*
 * Lets the tween engine animate a libGDX Sprite. getValues copies the current values of one
 * property group into the engine's array and returns how many it wrote. setValues writes
 * interpolated values back to the sprite. Both switch on the same type constants, so a type added
 * to one must be added to the other.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessors implements TweenAccessor<Sprite> {

	// Tween types
	public final static int POS_XY = 1;
	public final static int CPOS_XY = 2;
	public final static int SCALE_XY = 3;
	public final static int ROTATION = 4;
	public final static int OPACITY = 5;
	public final static int TINT = 6;

	/**
	 * The array must hold at least three floats, the count TINT writes; an unknown type returns -1
	 * and writes nothing.
	 */
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {

		switch (tweenType) {
		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			// CPOS_XY reports the position passed through ViewHelper's offset helpers with factor
			// 2f, while setValues applies the matching remainder helpers, so the two must stay
			// paired.
			returnValues[0] =ViewHelper.spriteWidthOffset(target, 2f, target.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(target, 2f,target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {

		float x, y;
		Color color;
		switch (tweenType) {
		// Colour changes go through the sprite's own Color, so the channels not being tweened are
		// kept; unknown types fall through and change nothing.
		case OPACITY:
			color = target.getColor();
			color.set(color.r, color.g, color.b, newValues[0]);
			target.setColor(color);
			break;
		case TINT:
			color = target.getColor();
			color.set(newValues[0], newValues[1], newValues[2], color.a);
			target.setColor(color);
			break;
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			x = ViewHelper.spriteWidthRemainder(target, 2f,newValues[0]);
			y= ViewHelper.spriteHeightRemainder(target, 2f,newValues[1]);
			target.setPosition(x, y);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		}

	}

}
