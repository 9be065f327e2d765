/*
 * Tween accessor for Sprites, which are not scene2d actors, so CPOS_XY relies on the
 * sprite-specific ViewHelper methods. The other five types go straight to Sprite's own position,
 * scale, rotation and colour calls. As in the other accessors, TINT writes only RGB and OPACITY
 * writes only alpha.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessors implements TweenAccessor<Sprite>{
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
			returnValues[0] = (target.getX());
			returnValues[1] = (target.getY());
			return 2;

		case CPOS_XY:
			// The same divisor 2 is passed as in setValues for this type.
			returnValues[0] = (ViewHelper.spriteWidthOffset(target, 2, target.getX()));
			returnValues[1] = (ViewHelper.spriteHeightOffset(target, 2, target.getY()));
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
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			return;
		case CPOS_XY:
			target.setPosition(ViewHelper.spriteWidthRemainder(target, 2,newValues[0]),ViewHelper.spriteHeightRemainder(target, 2, newValues[1]));
			return;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			return;
		case ROTATION:
			target.setRotation(newValues[0]);
			return;
		case OPACITY:
			Color color_a=target.getColor();
			// Only alpha changes; the RGB already on the sprite is kept.
			color_a.set(color_a.r, color_a.g, color_a.b, newValues[0]);
			target.setColor(color_a);
			return;
		case TINT:
			Color color_t=target.getColor();
			color_t.set(newValues[0], newValues[1],newValues[2],color_t.a);
			// The modified colour is set back on the sprite, so the new tint takes effect.
			target.setColor(color_t);
			return;
		default:
			// Unknown types leave the sprite unchanged.
			return;
		}
	} 
}
