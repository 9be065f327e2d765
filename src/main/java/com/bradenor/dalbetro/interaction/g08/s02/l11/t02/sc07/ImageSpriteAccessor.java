/*
 * Lets the tween engine animate Image actors. getValues copies the current values for a tween type
 * into the array and returns how many it wrote, and setValues writes interpolated values back.
 * POS_XY uses the bottom-left position, while CPOS_XY converts to and from a centre-based position
 * through ViewHelper with a divisor of 2. Opacity and tint edit the actor's colour: opacity
 * changes only alpha, and tint keeps the existing alpha.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc07;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageSpriteAccessor implements TweenAccessor<Image> {

	/**
	 * These ids are the tweenType argument given to Tween.to. The count getValues returns for each
	 * id must match the slots setValues reads.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Image target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2f, target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f, target.getY());
			return 2;
		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		default:
			// Any unknown type returns -1 here and leaves the image unchanged in setValues.
			return -1;
		}
	}

	@Override
	public void setValues(Image target, int tweenType, float[] newValues) {
		Color color;
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(ViewHelper.actorWidthRemainder(target, 2f, newValues[0]),
					ViewHelper.actorHeightRemainder(target, 2f, newValues[1]));
			break;
		case OPACITY:
			// getColor returns the actor's own Color, which is changed in place and then passed
			// back through setColor.
			color = target.getColor();
			color.set(color.r, color.g, color.b, newValues[0]);
			target.setColor(color);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case TINT:
			color = target.getColor();
			color.set(newValues[0], newValues[1], newValues[2], color.a);
			target.setColor(color);
			break;
		default:
			break;
		}
	}
}
