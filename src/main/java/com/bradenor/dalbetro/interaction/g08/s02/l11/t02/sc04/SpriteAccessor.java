/*
 * Lets the tween engine read and write Sprite properties. Each tween type code maps to a fixed
 * number of floats: getValues fills and reports them, and setValues applies them back to the
 * sprite. Supported types are position, centred position, scale, rotation, opacity and RGB tint.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	/**
	 * Tween type codes; for each code, the count that getValues returns must match the number of
	 * values setValues reads.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {

		// Returns how many slots of returnValues were filled (1 to 3), or -1 for an unknown type.
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;

		case CPOS_XY:
			// Converts the corner position with ViewHelper's offset helpers using factor 2f;
			// setValues uses the matching remainder helpers to turn tweened values back into a
			// corner position.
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

		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {

		Color tmpColor;

		// There is no default case, so an unknown type changes nothing.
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
			// getColor returns the sprite's own colour object, so setColor is still needed to push
			// the change into the sprite's vertex colours.
			tmpColor = target.getColor();
			tmpColor.set(tmpColor.r, tmpColor.g, tmpColor.b, newValues[0]);
			target.setColor(tmpColor);
			break;

		case TINT:
			tmpColor = target.getColor();
			tmpColor.set(newValues[0], newValues[1], newValues[2], tmpColor.a);
			target.setColor(tmpColor);
		}

	}
}
