/*
 * Tween accessor for scene2d Groups with the same six tween types as the Actor version, so a whole
 * group moves, scales, rotates, fades or tints at once. getValues puts the current state into the
 * engine's array, and setValues writes interpolated values back on each step. Scale, rotation and
 * colour changes on the group reach every child drawn inside it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupAccessors implements TweenAccessor<Group>{
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;
	@Override
	public int getValues(Group target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = (target.getX());
			returnValues[1] = (target.getY());
			return 2;

		case CPOS_XY:
			returnValues[0] = (ViewHelper.actorWidthOffset(target, 2, target.getX()));
			returnValues[1] = (ViewHelper.actorHeightOffsetDivide(target, 2, target.getY()));
			return 2;
		case SCALE_XY:
			returnValues[0] = (target.getScaleX());
			returnValues[1] = (target.getScaleY());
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
	public void setValues(Group target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			return;
		case CPOS_XY:
			target.setPosition(ViewHelper.actorWidthRemainder(target, 2,newValues[0]),ViewHelper.actorHeightRemainder(target, 2, newValues[1]));
			return;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			return;
		case ROTATION:
			target.setRotation(newValues[0]);
			return;
		case OPACITY:
			Color color_a=target.getColor();
			// Replaces only alpha; the group's RGB stays as it was.
			color_a.set(color_a.r, color_a.g, color_a.b, newValues[0]);
			target.setColor(color_a);
			return;
		case TINT:
			Color color_t=target.getColor();
			color_t.set(newValues[0], newValues[1],newValues[2],color_t.a);
			target.setColor(color_t);
			return;
		default:
			// Unknown types fall through and change nothing, the same as an early return.
			break;
		}
	}
}
