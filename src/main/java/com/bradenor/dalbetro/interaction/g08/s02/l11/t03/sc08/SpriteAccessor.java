/*
 * Lets the tween engine animate scene2d Group actors. getValues copies the property picked by the
 * tween type into returnValues and returns how many floats it wrote, or -1 for an unknown type;
 * setValues writes the interpolated values back.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SpriteAccessor implements TweenAccessor<Group> {

	/**
	 * Type ids that a tween passes to pick which property is read or written.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Group target, int tweenType, float[] returnValues) {

		switch (tweenType) {

		// CPOS_XY works on the center of the group instead of its corner
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
			
		// The centre is x plus half the width: a group 100 wide at x 250 reports 300, and
		// setValues subtracts the same half to get back to 250.
		case CPOS_XY:
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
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
	public void setValues(Group target, int tweenType, float[] newValues) {

		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;

		case CPOS_XY:
			target.setPosition(newValues[0] - target.getWidth() / 2,
					newValues[1] - target.getHeight() / 2);
			break;

		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;

		case ROTATION:
			target.setRotation(newValues[0]);
			break;

		// Only alpha is replaced, and red, green and blue are kept from the current colour; TINT
		// below does the reverse and keeps alpha.
		case OPACITY:
			Color tempColor = target.getColor();
			tempColor.set(tempColor.r, tempColor.g, tempColor.b,
					newValues[0]);
			target.setColor(tempColor);
			break;

		case TINT:
			Color tempColorTint = target.getColor();
			tempColorTint.set(newValues[0], newValues[1], newValues[2],
					tempColorTint.a);
			target.setColor(tempColorTint);
			break;

		default:
			break;
		}
	}

}
