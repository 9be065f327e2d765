/*
 * Lets the Universal Tween Engine animate a scene2d Actor's position and alpha. getValues copies
 * the current values for a tween type into the engine's array and reports how many it wrote.
 * setValues writes the interpolated values back onto the actor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteAccessor implements TweenAccessor<Actor> {

    /**
     * Tween type ids. Each id must mean the same values, in the same order, in both getValues and
     * setValues.
     */
    public static final int POS_XY = 1;
    public static final int X      = 3;
    public static final int Y      = 2;
    public static final int ALPHA  = 4;


    @Override

    public int getValues(Actor target, int tweenType, float[] returnValues) {

        // The return value is the number of slots filled: POS_XY fills two (x, then y), the other
        // known types fill one, and an unknown type returns -1.
        switch(tweenType) {

        case POS_XY:
            returnValues[0] = target.getX();
            returnValues[1] = target.getY();
            return 2;

        case X:
            returnValues[0] = target.getX();
            return 1;

        case Y:
            returnValues[0] = target.getY();
            return 1;

        case ALPHA:
            // Alpha is read from the actor's own Color object, and setValues writes to that same
            // object.
            returnValues[0] = target.getColor().a;
            return 1;

        default:
            return -1;
        }

    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {

        // An unknown tween type matches no case and leaves the actor unchanged.
        switch(tweenType) {

        case POS_XY:
            target.setPosition(newValues[0], newValues[1]);
            break;

        case X:
            target.setX(newValues[0]);
            break;

        case Y:
            target.setY(newValues[0]);
            break;

        case ALPHA:
            target.getColor().a = newValues[0];
            break;
        }
    }

}
