/*
 * Same property mapping as LabelAccessors, applied to a Sprite: each type code names one to three
 * floats, getValues copies them out and reports the count (2 for position and scale, 1 for
 * rotation and opacity, 3 for tint, -1 otherwise), and setValues applies the interpolated values
 * to the sprite.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessors implements TweenAccessor<Sprite> {

	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Sprite sprite, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = sprite.getX();
			returnValues[1] = sprite.getY();
			return 2;
		case CPOS_XY:
			// Centre-based position goes through ViewHelper's sprite offset helpers with a factor
			// of 2f; setValues passes new values through the sprite remainder helpers before
			// setPosition.
			returnValues[0] = ViewHelper.spriteWidthOffset(sprite, 2f,
					sprite.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(sprite, 2f,
					sprite.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = sprite.getScaleX();
			returnValues[1] = sprite.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = sprite.getRotation();
			return 1;
		case OPACITY:
			returnValues[0] = sprite.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = sprite.getColor().r;
			returnValues[1] = sprite.getColor().g;
			returnValues[2] = sprite.getColor().b;
			return 3;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite sprite, int tweenType, float[] newValues) {
		float x = 0f, y = 0f;
		Color prevColor = null;
		switch (tweenType) {
		case POS_XY:
			sprite.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			x = ViewHelper.spriteWidthRemainder(sprite, 2f, newValues[0]);
			y = ViewHelper.spriteHeightRemainder(sprite, 2f, newValues[1]);
			sprite.setPosition(x, y);
			break;
		case SCALE_XY:
			sprite.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			sprite.setRotation(newValues[0]);
			break;
		case OPACITY:
			prevColor = sprite.getColor();
			// Keeps the sprite's RGB and swaps in the new alpha, so a value of 0.5f leaves it half
			// opaque once setColor applies it.
			prevColor.set(prevColor.r, prevColor.g, prevColor.b,
					(newValues[0]));
			sprite.setColor(prevColor);
			break;
		case TINT:
			prevColor = sprite.getColor();
			// Tint keeps the current alpha, so a fade and a tint on one sprite do not overwrite
			// each other.
			prevColor.set(newValues[0], newValues[1], newValues[2],
					prevColor.a);
			sprite.setColor(prevColor);
			break;
		default:
			break;
		}
	}
}
