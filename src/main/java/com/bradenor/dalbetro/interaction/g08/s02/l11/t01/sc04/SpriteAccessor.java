/*
 * Lets the tween engine read and write Group properties: position, centred position, scale,
 * rotation, alpha and RGB tint. getValues reports how many values each property needs, and
 * setValues applies interpolated results. ForcePullRotation uses the rotation code to swing its
 * image group about the group's origin.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SpriteAccessor implements TweenAccessor<Group> {
	/**
	 * These codes have the same values as ImageSpriteAccessor's, so the two sets can be used
	 * interchangeably.
	 */
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3, ROTATION = 4, OPACITY = 5,
			TINT = 6;

	@Override
	public int getValues(Group target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			// CPOS_XY converts through ViewHelper helpers with a factor of 2, and the remainder
			// calls in setValues pair with them.
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2f, target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f, target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			// Returning 1 means that only newValues[0] carries the rotation angle.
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
			// An unknown code returns -1, and setValues simply does nothing for it.
			return -1;
		}
	}

	@Override
	public void setValues(Group target, int tweenType, float[] newValues) {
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
			// The alpha is replaced while r, g and b are kept, so a fade does not alter the tint.
			c2.set(c2.r, c2.g, c2.b, newValues[0]);
			target.setColor(c2);
			break;
		case TINT:
			Color c = target.getColor();
			// r, g and b are replaced while alpha is kept.
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;
		}
	}
}
