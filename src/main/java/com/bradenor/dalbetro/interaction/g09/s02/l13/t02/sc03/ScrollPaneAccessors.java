/*
 * Lets the Universal Tween Engine animate a ScrollPane by reading and writing floats for six tween
 * types: scroll offset, centre position, scale, rotation, opacity and tint. getValues fills
 * returnValues and returns how many slots it used, and setValues reads the same slots back. Both
 * switches must therefore agree on slot order and count for each type.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class ScrollPaneAccessors implements TweenAccessor<ScrollPane>
{
	/**
	 * Tween type ids; each one must have a matching case in both getValues and setValues.
	 */
	public static final int POS_XY=1, CPOS_XY=2, SCALE_XY=3, ROTATION=4, OPACITY=5, TINT=6;

	@Override
	public int getValues(ScrollPane target, int tweenType, float[] returnValues) 
	{
		switch (tweenType) 
		{
			// POS_XY drives the scroll offsets inside the pane, not the pane's position on the
			// stage.
			case POS_XY:
				returnValues[0] = target.getScrollX();
				returnValues[1] = target.getScrollY();
				return 2;
				
			case CPOS_XY:
				// CPOS_XY values pass through ViewHelper helpers with a divisor of 2; setValues
				// turns y back into the lower edge by subtracting half the height, e.g. y 300 on a
				// 460 high pane gives 70.
				returnValues[0] = ViewHelper.actorWidthOffset(target, 2f, target.getX());
				returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f, target.getY());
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
				
			// An unknown type reports -1 slots here, and setValues leaves the target unchanged for
			// it.
			default: return -1;
		}
	}
	
	@Override
	public void setValues(ScrollPane target, int tweenType, float[] newValues) 
	{
		switch (tweenType) 
		{
			case POS_XY:
				target.setScrollX(newValues[0]);
				target.setScrollY(newValues[1]);
				break;
				
			case CPOS_XY:
				target.setPosition(ViewHelper.actorWidthRemainder(target, 2f, newValues[0]), newValues[1]-target.getHeight()/2);
				break;
				
			case SCALE_XY:
				target.setScale(newValues[0], newValues[1]);
				break;
				
			case ROTATION:
				target.setRotation(newValues[0]);
				break;

			case OPACITY:
				// Only alpha changes and RGB is kept.
				Color ca = target.getColor();
				ca.set(ca.r, ca.g, ca.b, newValues[0]);
				target.setColor(ca);
				break;
				
			case TINT:
				Color cb = target.getColor();
				// RGB is replaced while alpha is kept, so OPACITY and TINT tweens touch separate
				// channels.
				cb.set(newValues[0], newValues[1], newValues[2], cb.a);
				target.setColor(cb);
				break;
 
			default: break;
		}
	}

}
