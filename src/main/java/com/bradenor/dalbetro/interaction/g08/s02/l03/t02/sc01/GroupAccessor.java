/*
 * Lets the Universal Tween Engine read and write a scene2d Group's position, converted position,
 * scale, rotation, opacity and tint, selected by type codes 1 to 6. The engine calls getValues
 * once to capture start values and then calls setValues on each update. For each type, both
 * methods must use the same slots in the same order.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc01;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupAccessor implements TweenAccessor<Group> {

	/**
	 * The switches below test literal numbers, so changing a constant's value would break the
	 * match with them.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	/**
	 * Returns how many slots were filled, which the engine uses as the value count; an unknown
	 * type writes nothing and returns -1.
	 */
	public int getValues(Group target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 1:

			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case 2: {
			// Read through ViewHelper's offset helpers with argument 2 and written back through
			// its remainder helpers; the two must undo each other, or the tween jumps at its
			// start.
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2,
					target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2,
					target.getY());
		}
			return 2;

		case 3:

			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;

		case 4:

			returnValues[0] = target.getRotation();
			return 1;

		case 5:

			returnValues[0] = target.getColor().a;
			return 1;
		case 6:

			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		}
		return -1;
	}

	@Override
	public void setValues(Group target, int tweenType, float[] newValues) {
		Color color;
		switch (tweenType) {
		case 1:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case 2:
			target.setPosition(ViewHelper.actorWidthRemainder(target, 2,
					newValues[0]),
					ViewHelper.actorHeightRemainder(target, 2, newValues[1]));
			break;

		case 3:
			target.setScale(newValues[0], newValues[1]);
			break;
		case 4:
			target.setRotation(newValues[0]);
			break;
		case 5:
			color = target.getColor();
			// Only alpha changes here, and the tint case keeps alpha, so opacity and tint tweens
			// on one Group do not overwrite each other's channels.
			color.set(color.r, color.g, color.b, newValues[0]);
			target.setColor(color);

			break;
		case 6:
			color = target.getColor();
			color.set(newValues[0], newValues[1], newValues[2], color.a);
			target.setColor(color);
			break;
		default:
			break;
		}
	}

}
