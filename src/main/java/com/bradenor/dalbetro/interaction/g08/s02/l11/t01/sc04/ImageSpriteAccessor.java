/*
 * Lets the tween engine read and write Image properties: position, centred position, scale,
 * rotation, alpha and RGB tint. getValues fills returnValues and returns how many slots it used,
 * which tells the engine how many values to interpolate. setValues writes the interpolated values
 * back.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageSpriteAccessor implements TweenAccessor<Image> {
	/**
	 * These codes match SpriteAccessor's codes, so a code from either class means the same
	 * property.
	 */
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3, ROTATION = 4, OPACITY = 5,
			TINT = 6;

	@Override
	public int getValues(Image target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			// CPOS_XY goes through ViewHelper offset helpers with a factor of 2 and is written
			// back with the matching remainder helpers.
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2f, target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f, target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			// Rotation uses one slot, so only returnValues[0] is read back in setValues.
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
			// An unknown code returns -1, and setValues ignores it.
			return -1;
		}
	}

	@Override
	public void setValues(Image target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(ViewHelper.actorWidthRemainder(target, 2f, newValues[0]), ViewHelper.actorHeightRemainder(target, 2f, newValues[1]));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			Color c2 = target.getColor();
			// Only alpha changes and RGB is kept, so fading leaves any tint as it is.
			c2.set(c2.r, c2.g, c2.b, newValues[0]);
			target.setColor(c2);
			break;
		case TINT:
			Color c = target.getColor();
			// Only RGB changes and alpha is kept, so tinting does not undo a fade.
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;
		}
	}
}
