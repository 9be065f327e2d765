/*
 * Lets the tween engine read and write Sprite properties. Each tween type maps to a fixed number
 * of float values: two for position and scale, one for rotation and opacity, and three for tint.
 * getValues fills the array and returns that count, while setValues writes the same values back.
 * The engine uses the returned count to know how many values to interpolate.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3, ROTATION = 4,
			OPACITY = 5, TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {

		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;

		case CPOS_XY:
			// CPOS_XY reads the position through ViewHelper offsets, and setValues uses the
			// matching ViewHelper remainder calls to write it back.
			returnValues[0] = ViewHelper.spriteWidthOffset(target, 2f,
					target.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(target, 2f,
					target.getY());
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
		default:
			// An unknown tween type returns -1 and fills nothing.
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
			target.setPosition(
					ViewHelper.spriteWidthRemainder(target, 2f, newValues[0]),
					ViewHelper.spriteHeightRemainder(target, 2f, newValues[1]));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			Color color = target.getColor();
			// Changes only alpha and keeps the current colour, while TINT below changes the colour
			// and keeps alpha.
			target.setColor(color.r, color.g, color.b, newValues[0]);
			break;
		case TINT:
			Color color1 = target.getColor();
			target.setColor(newValues[0], newValues[1], newValues[2], color1.a);
			break;

		default:
			// Unknown tween types leave the sprite unchanged.
			break;
		}

	}
}
