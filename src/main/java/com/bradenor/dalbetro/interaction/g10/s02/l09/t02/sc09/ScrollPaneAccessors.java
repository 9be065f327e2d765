/*
 * Lets the tween engine animate a ScrollPane by reading and writing float values chosen by an
 * integer tween type. getValues fills the array and returns how many values it wrote, or -1 for an
 * unknown type; setValues writes the same values back and ignores unknown types. POS_XY here moves
 * the scroll offsets, not the actor's position.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc09;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class ScrollPaneAccessors implements TweenAccessor<ScrollPane>{

	public static final int OPACITY = 5;
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	
	public static final int TINT = 6;

	@Override
	public int getValues(ScrollPane target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		
		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		case POS_XY:
			returnValues[0] = target.getScrollX();
			returnValues[1] = target.getScrollY();
			return 2;
		case CPOS_XY:
			returnValues[0] = ViewHelper.actorWidthOffset(target, 2, target.getX());
			returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2, target.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		default: return -1;
			
		}
		
	}

	@Override
	public void setValues(ScrollPane target, int tweenType, float[] newValues) {
		Color color = null;
		switch (tweenType) {
		case TINT:
			color = target.getColor();
			// Only RGB changes and the existing alpha is kept, just as OPACITY keeps RGB and
			// changes only alpha.
			color.set(newValues[0], newValues[1], newValues[2], color.a);
			target.setColor(color);
			break;
		case OPACITY:
			color = target.getColor();
			color.set(color.r, color.g, color.b, newValues[0]);
			target.setColor(color);
			break;
		case POS_XY:
			target.setScrollX(newValues[0]);
			target.setScrollY(newValues[1]);
			break;
		case CPOS_XY:
			// CPOS_XY works in centre coordinates: a centre y of 300 on a 499-tall pane gives a
			// bottom edge at 300 - 249.5 = 50.5.
			target.setPosition(ViewHelper.actorWidthRemainder(target, 2, newValues[0]), (newValues[1] - target.getHeight() / 2));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		}		
	}

}
