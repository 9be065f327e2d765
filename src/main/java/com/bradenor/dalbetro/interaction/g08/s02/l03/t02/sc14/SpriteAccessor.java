/*
 * Lets the tween engine animate a Sprite's position, centre position, scale, rotation, opacity and
 * tint. getValues reads a tween type's current values into the engine's array and returns how many
 * it filled; setValues writes interpolated values back. Plastic.create registers it for Sprite.
 * Unknown types return -1 on read and change nothing on write.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc14;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int POS_XY 		= 1;
	public static final int CPOS_XY 	= 2;
	public static final int SCALE_XY 	= 3;
	public static final int ROTATION 	= 4;
	public static final int OPACITY 	= 5;
	public static final int TINT 		= 6;
	

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
	 switch (tweenType) 
	 {
	        case POS_XY:
	        	returnValues[0] = target.getX();
	            returnValues[1] = target.getY();
	     	  return 2;
	      case CPOS_XY:
	    	  // CPOS_XY reads through ViewHelper's offset helpers and setValues writes through the
	    	  // remainder helpers with the same divisor 2; the two must stay converse so a tween
	    	  // starts from the sprite's current place.
	    	  returnValues[0] = ViewHelper.spriteWidthOffset(target, 2,target.getX());
	    	  returnValues[1] = ViewHelper.spriteHeightOffset(target, 2,target.getY());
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
		    public void setValues(Sprite target, int tweenType, float[] newValues) 
		    {
		        switch (tweenType) 
		        {
		        
		        case POS_XY:
		        	target.setPosition(newValues[0], newValues[1]);
		            return;
		            
		        case CPOS_XY:
		        	target.setPosition(ViewHelper.spriteWidthRemainder(target, 2,newValues[0]), ViewHelper.spriteHeightRemainder(target, 2,newValues[1]));
		        return;
		        
		        case SCALE_XY:
		        	target.setScale(newValues[0], newValues[1]);
		        return;
		        
		        case ROTATION:
		        	target.setRotation(newValues[0]);
		        return;		        
		        
		        case OPACITY:
		        	// The colour from getColor must go back through setColor for the change to
		        	// reach the sprite's vertices; only alpha changes here.
		        	Color opacity=target.getColor();
		        	opacity.set(opacity.r, opacity.g, opacity.b, newValues[0]);
		            target.setColor(opacity);
		        return;
		        
		        case TINT:
		        	Color tint=target.getColor();
		        	// Tint changes only rgb and keeps the current alpha, so OPACITY and TINT
		        	// tweens can run on the same sprite.
		        	tint.set(newValues[0], newValues[1], newValues[2], tint.a);
		        	target.setColor(tint);
		        return;
		        
		        default:
		        return;
		        }
		    }
}
