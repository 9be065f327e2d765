/*
 * Lets the Universal Tween Engine animate a scene2d ImageButton's position, centred position,
 * scale, rotation, opacity and RGB tint, chosen by integer tween type. The engine reads start
 * values through getValues and writes each interpolated step through setValues, so both switches
 * must read and write the same slots in the same order for every type.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc05;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public class ImageButtonAccessor implements TweenAccessor<ImageButton> {
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3,
			ROTATION = 4, OPACITY = 5, TINT = 6;

	/**
	 * Fills returnValues and returns how many slots it used: 2 for POS_XY, CPOS_XY and SCALE_XY, 1
	 * for ROTATION and OPACITY, 3 for TINT, and -1 for any other type.
	 */
	@Override
	public int getValues(ImageButton target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			// The x and y values go through ViewHelper with a divisor of 2; setValues maps them
			// back with the matching remainder helpers.
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2f,
					target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f,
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

	/**
	 * An unknown type changes nothing; the colour cases keep the channels they don't animate.
	 */
	@Override
	public void setValues(ImageButton target, int tweenType, float[] newValues) {
		float x = 0, y = 0;
		switch (tweenType) {
		case POS_XY:
			x = newValues[0];
			y = newValues[1];
			target.setPosition(x, y);
			break;
		case CPOS_XY:
			x = ViewHelper.actorWidthRemainder(target, 2f, newValues[0]);
			y = ViewHelper.actorHeightRemainder(target, 2f, newValues[1]);
			target.setPosition(x, y);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			Color c = target.getColor();
			// Only alpha comes from the tween; RGB keeps its current values.
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;
		case TINT:
			Color ct = target.getColor();
			ct.set(newValues[0], newValues[1], newValues[2], ct.a);
			target.setColor(ct);
			break;
		default:
			break;
		}
	}
}
