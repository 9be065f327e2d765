/*
 * Gives the Universal Tween Engine the same six tween types for a libGDX Sprite, using the sprite
 * helpers in ViewHelper for the centred-position type. Start values are read through getValues and
 * interpolated values are written through setValues, so the slot order in each case has to match
 * between the two methods.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc05;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3,
			ROTATION = 4, OPACITY = 5, TINT = 6;

	/**
	 * Returns the number of floats written, 2, 1 or 3 by type, or -1 when the type is unknown.
	 */
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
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
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		float x = 0, y = 0;
		switch (tweenType) {
		case POS_XY:
			x = newValues[0];
			y = newValues[1];
			target.setPosition(x, y);
			break;
		case CPOS_XY:
			// Both axes map back through the remainder helpers with a divisor of 2, the
			// counterpart of the offset helpers used when reading.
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
		case OPACITY:
			// The colour is changed and then passed to setColor, so the change reaches the sprite
			// through its setter and does not depend on getColor returning a live reference.
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;
		case TINT:
			Color ct = target.getColor();
			// TINT sets RGB from three values and keeps the current alpha.
			ct.set(newValues[0], newValues[1], newValues[2], ct.a);
			target.setColor(ct);
			break;
		default:
			break;
		}
	}
}
