/*
 * Lets the tween engine read and write sprite properties by type id. getValues fills the array
 * with current values and returns how many it wrote (1, 2 or 3), and setValues applies the same
 * count back. An unknown id gives -1 from getValues and is ignored by setValues.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			returnValues[0] = ViewHelper.spriteWidthOffset(target, 2, target.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(target, 2, target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		// Reads alpha only; setValues rebuilds the color keeping red, green and blue, so a fade
		// never changes the tint.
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
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(ViewHelper.spriteWidthRemainder(target, 2, newValues[0]), 
					ViewHelper.spriteHeightRemainder(target, 2, newValues[1]));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			Color color = target.getColor();
			target.setColor(new Color(color.r, color.g, color.b, newValues[0]));
			break;
		// Alpha is kept from the current color, so a tint tween and a fade can run on one sprite
		// without undoing each other.
		case TINT:
			color = target.getColor();
			target.setColor(new Color(newValues[0], newValues[1], newValues[2], color.a));
			break;
		}
	}
}
