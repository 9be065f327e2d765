/*
 * Lets a tween engine read and write sprite properties as float arrays. getValues fills the array
 * for a tween type and returns how many slots it used; setValues writes the interpolated values
 * back in the same slot order. The integer constants choose which property a tween drives, and a
 * tween type must be handled the same way in both switches or values land in the wrong property.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	
	public static final int POS_XY = 1;
    /**
     * Centre-based position: getValues converts through ViewHelper's offset helpers with factor
     * 2f, and setValues converts back through the remainder helpers with the same factor, so a
     * tween that starts from the read value leaves the sprite in place only if the two conversions
     * undo each other.
     */
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;
	
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		
		switch(tweenType){
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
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
		// Unknown tween types report -1 instead of a slot count; setValues simply ignores them.
		default: return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {

		switch(tweenType){
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(ViewHelper.spriteWidthRemainder(target, 2f, newValues[0]),
							ViewHelper.spriteHeightRemainder(target, 2f, newValues[1]));
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			// Only alpha changes here: the current red, green and blue are copied back unchanged,
			// so fading never alters the tint.
			Color color = target.getColor();
            color.set(color.r, color.g, color.b, newValues[0]);
            target.setColor(color);
			break;
		case TINT:
			Color colorT = target.getColor();
            // Tint keeps the current alpha, so an opacity tween and a tint tween can run on the
            // same sprite without overwriting each other's channel.
            colorT.set(newValues[0], newValues[1], newValues[2], colorT.a);
            target.setColor(colorT);
			break;
		
		}
	}



}
