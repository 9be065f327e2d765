/*
 * Lets the Universal Tween Engine animate a scene2d Image. getValues writes the current values for
 * a tween type and returns how many it wrote, and setValues writes the tweened values back.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageSpriteAccessor implements TweenAccessor<Image>{

	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Image image, int type, float[] values) {
		switch (type) {
		case POS_XY:
			values[0] = image.getX();
			values[1] = image.getY();
			return 2;

		case CPOS_XY:
			// The ViewHelper offset helpers, used with a factor of 2, turn the image's position
			// into this tween's value.
			values[0] = ViewHelper.actorWidthOffset(image, 2f, image.getX());
			values[1] = ViewHelper.actorHeightOffsetDivide(image,2f,image.getY());
			return 2;

		case SCALE_XY:
			values[0] = image.getScaleX();
			values[1] = image.getScaleY();
			return 2;

		case ROTATION:
			values[0] = image.getRotation();
			return 1;

		case OPACITY:
			values[0] = image.getColor().a;
			return 1;

		case TINT:
			values[0] = image.getColor().r;
			values[1] = image.getColor().g;
			values[2] = image.getColor().b;
			return 3;

		// Returning -1 marks the tween type as unsupported.
		default: return -1;
		}
	}

	@Override
	public void setValues(Image image, int type, float[] values) {
		switch (type) {
		case POS_XY:
			image.setPosition(values[0], values[1]);
			break;

		case CPOS_XY:
			// The matching ViewHelper remainder helpers map the tweened values back into a
			// position for setPosition.
			image.setPosition(ViewHelper.actorWidthRemainder(image, 2, values[0]),
					ViewHelper.actorHeightRemainder(image,2,values[1]));
			break;

		case SCALE_XY:
			image.setScale(values[0], values[1]);
			break;

		case ROTATION:
			image.setRotation(values[0]);
			break;

		case OPACITY:
		{
			Color c = image.getColor();
			// Only alpha changes; red, green and blue keep their current values.
			c.set(c.r,c.g,c.b,values[0]);
			image.setColor(c);
		}
		break;

		case TINT:
		{
			Color c = image.getColor();
			// Only red, green and blue change; alpha is kept, so tint and opacity tweens can run
			// on the same image at once.
			c.set(values[0], values[1], values[2], c.a);
			image.setColor(c);
		}
		break;

		default: break;
		}
	}
}
