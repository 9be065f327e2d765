/*
 * Lets the tween engine read and write Sprite properties as float arrays, selected by the integer
 * tween type. getValues copies the current values into the engine's buffer and returns how many it
 * wrote. setValues applies interpolated values back to the sprite for the same type, so both
 * switches must cover the same types with the same value counts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc03;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite>{

	public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Sprite sprite, int tweenType, float[] returnValues) {
        switch (tweenType) {
        case POS_XY:
			returnValues[0] = sprite.getX();
			returnValues[1] = sprite.getY();
			return 2;
		case CPOS_XY:
			returnValues[0] = ViewHelper.spriteWidthOffset(sprite, 2f, sprite.getX());
			returnValues[1] = ViewHelper.spriteHeightOffset(sprite, 2f, sprite.getY());
			return 2;
		case SCALE_XY:
			returnValues[0] = sprite.getScaleX();
			returnValues[1] = sprite.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = sprite.getRotation();
			return 1;
		case OPACITY:
			returnValues[0] = sprite.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = sprite.getColor().r;
			returnValues[1] = sprite.getColor().g;
			returnValues[2] = sprite.getColor().b;
			return 3;
		default:
			// An unrecognised type writes nothing and reports -1; setValues likewise ignores it.
			return -1;
		}
    }

    @Override
    public void setValues(Sprite sprite, int tweenType, float[] newValues) {
    	Color c;
    	float x, y;
        switch (tweenType) {
        case POS_XY:
			sprite.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			x = ViewHelper.spriteWidthRemainder(sprite, 2f, newValues[0]);
			y = ViewHelper.spriteHeightRemainder(sprite, 2f, newValues[1]);
			sprite.setPosition(x, y);
			break;
		case SCALE_XY:
			sprite.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			sprite.setRotation(newValues[0]);
			break;
		case OPACITY:
			c = sprite.getColor();
			// Only alpha changes, so opacity tweens leave any tint untouched. TINT below keeps
			// alpha, so the two types can run on one sprite at once.
			c.set(c.r, c.g, c.b, newValues[0]);
			// setColor pushes the colour back so the sprite's vertex colours are updated.
			sprite.setColor(c);
			break;
		case TINT:
			c = sprite.getColor();
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			sprite.setColor(c);
			break;
		default:
			break;
		}
    }
}
