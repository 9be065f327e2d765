/*
 * Lets the tween engine read and write properties of a scene2d Label, picked by an integer type
 * code. getValues fills the engine's buffer and returns how many floats it wrote, and setValues
 * writes the interpolated floats back in the same order and count.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelAccessors implements TweenAccessor<Label>{
	
	/**
	 * These codes match SpriteAccessors value for value, so either class's constants select the
	 * same property.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;


	@Override
	public int getValues(Label label, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = label.getX();
			returnValues[1] = label.getY();
			return 2;
		case CPOS_XY:
			// Centre-based position: X and Y each pass through a ViewHelper offset helper with a
			// factor of 2f, and setValues maps new values back through the matching remainder
			// helpers.
			returnValues[0]=ViewHelper.actorWidthOffset(label, 2f, label.getX());
			returnValues[1]=ViewHelper.actorHeightOffsetDivide(label, 2f, label.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = label.getScaleX();
			returnValues[1] = label.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = label.getRotation();
			return 1;
		case OPACITY:
			returnValues[0] = label.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = label.getColor().r;
			returnValues[1] = label.getColor().g;
			returnValues[2] = label.getColor().b;
			return 3;
		default:
			// -1 tells the engine the type code is not supported.
			return -1;
		}
	}

	@Override
	public void setValues(Label label, int tweenType, float[] newValues) {
		float x = 0f, y = 0f;
		Color prevColor = null;
		switch (tweenType) {
		case POS_XY:
			label.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			x=ViewHelper.actorWidthRemainder(label, 2f, newValues[0]);
			y=ViewHelper.actorHeightRemainder(label, 2f, newValues[1]);
			label.setPosition(x, y);
			break;
		case SCALE_XY:
			label.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			label.setRotation(newValues[0]);
			break;
		case OPACITY:
			prevColor = label.getColor();
			// Only alpha changes; red, green and blue come from the label's current colour before
			// it is written back.
			prevColor.set(prevColor.r, prevColor.g, prevColor.b,
					(newValues[0]));
			label.setColor(prevColor);
			break;
		case TINT:
			prevColor = label.getColor();
			prevColor.set(newValues[0], newValues[1], newValues[2],
					prevColor.a);
			label.setColor(prevColor);
			break;
		default:
			break;
		}
	}

}
