/*
 * Animates a ScrollPane for the tween engine. Code 1 moves the scroll offsets rather than the
 * pane's position, so tweens scroll the content. Codes 2 to 6 act on the pane itself as in the
 * other accessors: getValues supplies start values and setValues applies interpolated ones.
 */
package app.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class ScrollPaneAccessor implements TweenAccessor<ScrollPane>{

	@Override
	public int getValues(ScrollPane obj, int type, float[] values) {
		// Differentiate the tween types.
		switch(type) {				
			case 1: // Scroll position.
				// Slots 0 and 1 hold the scroll offsets, not the pane's x and y.
				values[0] = obj.getScrollX();
				values[1] = obj.getScrollY();
				return 2;
				
			case 2: // Centre position.
				values[0] = ViewHelper.actorWidthOffset(obj, 2.0f, obj.getX());
				values[1] = ViewHelper.actorHeightOffsetDivide(obj, 2.0f, obj.getY());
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
				// Unsupported codes return -1, and setValues ignores them.
				return -1;
		}
	}

	@Override
	public void setValues(ScrollPane obj, int type, float[] values) {
	    // Differentiate the tween types.
		switch(type) {				
			case 1: 
				obj.setScrollX(values[0]);				
				obj.setScrollY(values[1]);				
				break;
				
			case 2:
				obj.setPosition(ViewHelper.actorWidthRemainder(obj, 2.0f, values[0]),
						values[1] - (obj.getHeight() / 2));
				break;

			case 3: 
				obj.setScale(values[0], values[1]);				
				break;
				
			case 4: 
				obj.setRotation(values[0]);				
				break;
				
			case 5: 
				Color a =  obj.getColor();
				// Only alpha changes here, and the current red, green and blue are kept.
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
