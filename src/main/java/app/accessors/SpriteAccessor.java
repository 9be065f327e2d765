/*
 * Animates a Sprite for the tween engine with the same six type codes as the scene2d accessors. It
 * uses the sprite variants of the ViewHelper functions for the centre mode. getValues reports how
 * many slots each code fills, and setValues reads back the same slots.
 */
package app.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite>{

	@Override
	public int getValues(Sprite obj, int type, float[] values) {
		// Differentiate the tween types.
		switch(type) {				
			case 1: // Position.
				values[0] = obj.getX();
				values[1] = obj.getY();
				return 2;
				
			case 2: // Centre position.
				// Sprite-specific offset helpers produce the centre. setValues case 2 reverses
				// them with the sprite remainder helpers.
				values[0] = ViewHelper.spriteWidthOffset(obj, 2.0f, obj.getX());
				values[1] = ViewHelper.spriteHeightOffset(obj, 2.0f, obj.getY());
				return 2;

			case 3: // Scale.
				values[0] = obj.getScaleX();
				values[1] = obj.getScaleY();
				return 2;
				
			case 4: // Rotation.
				values[0] = obj.getRotation();
				return 1;
				
			case 5: // Opacity.
				values[0] = obj.getColor().a;
				return 1;
				
			case 6: // Colour.
				values[0] = obj.getColor().r;
				values[1] = obj.getColor().g;
				values[2] = obj.getColor().b;
				return 3;
				
			default: 
				// Unknown codes report -1. setValues has no default case, so the sprite stays
				// unchanged.
				return -1;
		}
	}

	@Override
	public void setValues(Sprite obj, int type, float[] values) {
	    // Differentiate the tween types.
		switch(type) {				
			case 1: 
				obj.setPosition(values[0], values[1]);				
				break;
				
			case 2:  
				obj.setPosition(ViewHelper.spriteWidthRemainder(obj, 2.0f, values[0]), ViewHelper.spriteHeightRemainder(obj, 2.0f, values[1]));					
				break;

			case 3: 
				obj.setScale(values[0], values[1]);				
				break;
				
			case 4: 
				obj.setRotation(values[0]);				
				break;
				
			case 5: 
				Color a =  obj.getColor();
				a.set(a.r, a.g, a.b, values[0]);
				obj.setColor(a);
				break;
				
			case 6: 
				Color c =  obj.getColor();
				// Sets red, green and blue from the tween while keeping the sprite's current
				// alpha.
				c.set(values[0], values[1], values[2], c.a);
				obj.setColor(c);
				break;
		}
	}

}
