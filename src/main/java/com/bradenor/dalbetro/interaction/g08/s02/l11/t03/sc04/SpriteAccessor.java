/*
 * Lets the tween engine read and write six Sprite properties, each chosen by an integer tween
 * type. getValues copies current values into the engine's array and returns how many it wrote;
 * setValues applies interpolated values back. Both switches must stay in step, because the engine
 * interpolates exactly the count getValues reports.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	
	/**
	 * The ids only need to be distinct; their order carries no meaning.
	 */
	public final static int CPOS_XY = 2, POS_XY = 1, OPACITY = 5, ROTATION = 4,
			SCALE_XY = 3, TINT = 6;

	/**
	 * The array must hold three floats for TINT; an unknown type writes nothing and returns -1.
	 */
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {

		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;

		case CPOS_XY:
			// CPOS_XY goes through ViewHelper offset helpers with factor 2f, and setValues undoes
			// it with the matching remainder helpers, so the two sides must change together.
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
		switch (tweenType) {
		case POS_XY:
			float posX = newValues[0];
			float posY = newValues[1];
			target.setPosition(posX, posY);
			break;

		case CPOS_XY:
			float cposX = ViewHelper.spriteWidthRemainder(target, 2f, newValues[0]);
			float cposY = ViewHelper.spriteHeightRemainder(target, 2f, newValues[1]);
			target.setPosition(cposX, cposY);
			break;

		case SCALE_XY:
			float scaleX = newValues[0];
			float scaleY = newValues[1];
			target.setScale(scaleX, scaleY);
			break;

		case ROTATION:
			target.setRotation(newValues[0]);
			break;

		case OPACITY:
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, newValues[0]);
			// getColor hands out the sprite's color object; libGDX applies a change to it only
			// when it is passed back through setColor.
			target.setColor(c);
			break;

		case TINT:
			c = target.getColor();
			// Keeps the current alpha, so a tint tween never undoes an opacity tween.
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;

		// Unknown types are ignored without error.
		default:
			break;
		}
	}
}
