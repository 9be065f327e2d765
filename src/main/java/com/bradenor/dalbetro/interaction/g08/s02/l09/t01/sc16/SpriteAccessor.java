/*
 * Lets the Universal Tween Engine read and write a scene2d Actor's position, alpha and scale. Each
 * int constant picks a channel. getValues copies that channel's current values into returnValues
 * and returns how many it wrote, and setValues writes the tweened values back the same way.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteAccessor implements TweenAccessor<Actor> {
    /**
     * The ids are not in field order (Y is 2, X is 3). They only need to be distinct and to match
     * between both methods.
     */
    public static final int POS_XY	 = 1;
    public static final int X		 = 3;
    public static final int Y 		 = 2;
    public static final int ALPHA 	 = 4;
    public static final int SCALE_XY = 5;
    public static final int SCALE_Y = 6;
    public static final int SCALE_X = 7;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case POS_XY: 
            	returnValues[0] = target.getX();
            	returnValues[1] = target.getY();
            return 2;
            case ALPHA:  returnValues[0] = target.getColor().a; return 1;
            // writes both scale factors
            case SCALE_XY:	returnValues[0] = target.getScaleX(); returnValues[1] = target.getScaleY(); return 2;
            case SCALE_Y: returnValues[0] = target.getScaleY(); return 1;
            case X: returnValues[0] = target.getX(); return 1;
            case Y: returnValues[0] = target.getY(); return 1;
            case SCALE_X: returnValues[0] = target.getScaleX(); return 1;
            // Unknown types, such as 8, return -1 here, and setValues ignores them.
            default: return -1;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS_XY: target.setPosition(newValues[0], newValues[1]); break;
            // Writes alpha straight into the actor's Color object rather than going through
            // setColor.
            case ALPHA:  target.getColor().a = newValues[0]; break;
            case SCALE_XY: target.setScale(newValues[0], newValues[1]); break;
            case SCALE_Y: target.setScaleY(newValues[0]); break;
            case X: target.setX(newValues[0]); break;
            case Y: target.setY(newValues[0]); break;
            case SCALE_X: target.setScaleX(newValues[0]); break;
            default: break;
        }
    }
}
