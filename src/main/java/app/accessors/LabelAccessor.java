/*
 * Animates a scene2d Label for the tween engine. getValues reads the current values for a type
 * code into the array, and setValues applies interpolated ones. Unlike the other accessors, code 3
 * drives the font scale rather than the actor scale, so text size changes.
 */
package app.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelAccessor implements TweenAccessor<Label>{

	@Override
	public int getValues(Label obj, int type, float[] values) {
		// Differentiate the tween types.
		switch(type) {				
			case 1: // Position.
				values[0] = obj.getX();
				values[1] = obj.getY();
				return 2;
				
			case 2: // Centre position.
				values[0] = ViewHelper.actorWidthOffset(obj, 2.0f, obj.getX());
				values[1] = ViewHelper.actorHeightOffsetDivide(obj, 2.0f, obj.getY());
				return 2;

			case 3: // Font scale.
				// The font scale is read here, and case 3 of setValues writes it back with
				// setFontScale.
				values[0] = obj.getFontScaleX();
				values[1] = obj.getFontScaleY();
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
				// -1 signals an unsupported code. setValues has no matching case and leaves the
				// label unchanged.
				return -1;
		}
	}

	@Override
	public void setValues(Label obj, int type, float[] values) {
	    // Differentiate the tween types.
		switch(type) {				
			case 1: 
				obj.setPosition(values[0], values[1]);				
				break;
				
			case 2:  
				obj.setPosition(ViewHelper.actorWidthRemainder(obj, 2.0f, values[0]), ViewHelper.actorHeightRemainder(obj, 2.0f, values[1]));					
				break;

			case 3: 
				obj.setFontScale(values[0], values[1]);				
				break;
				
			case 4: 
				obj.setRotation(values[0]);				
				break;
				
			case 5: 
				Color a =  obj.getColor();
				// Keeps the current red, green and blue and replaces only alpha with the tweened
				// value.
				a.set(a.r, a.g, a.b, values[0]);
				obj.setColor(a);
				break;
				
			case 6: 
				Color c =  obj.getColor();
				c.set(values[0], values[1], values[2], c.a);
				obj.setColor(c);
				break;
		}
	}

}
