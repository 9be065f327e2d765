/*
 * Tween Engine accessor that lets tweens read and set an Actor's alpha, x, y or both coordinates.
 * getValues copies the current values into returnValues and returns how many it used. setValues
 * writes the interpolated values back.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc04;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteAccessor implements TweenAccessor<Actor> {

	/**
	 * Tween type ids chosen by the caller; each must be distinct for the switches to work.
	 */
	public static final int ALPHA = 4;		
    public static final int POS_XY = 1;
    public static final int Y = 2;
    public static final int X = 3;	

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch(tweenType){
			case ALPHA : returnValues[0]=target.getColor().a;
                         return 1;
                         
			// Returns 2 so that x and y are tweened together as one pair.
			case POS_XY : returnValues[0]= target.getX();
			              returnValues[1] = target.getY();
                          return 2;
                          
			case X : returnValues[0]= target.getX();
                      return 1;
                      
	        case Y : returnValues[0]= target.getY();
                     return 1;
        	
		    // Unknown types report -1; setValues does nothing for them.
		    default:return -1;
		}
	}

	

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch(tweenType) {
		     case ALPHA : target.getColor().a = newValues[0];
		                  break;

		     case POS_XY : target.setPosition(newValues[0], newValues[1]);
                           break;

		     case X : target.setX(newValues[0]);
		              break;

		     case Y : target.setY(newValues[0]);
		              break;
		}

	}


}
