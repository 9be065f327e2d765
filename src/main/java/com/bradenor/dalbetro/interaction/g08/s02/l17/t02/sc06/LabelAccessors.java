/*
 * Lets the tween engine read and write a scene2d Label's properties, chosen by an integer tween
 * type. getValues copies the current values into the engine's buffer and returns how many it
 * wrote, and setValues applies the interpolated values back. MoonRevolution registers it for
 * Label.class, so label tweens use these constants.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelAccessors implements TweenAccessor<Label> {

    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Label label, int tweenType, float[] returnValues) {
        // Returns the number of slots it fills; TINT fills the most, 3, which fits the engine's
        // default combined-attribute limit. An unknown type writes nothing and returns -1.
        switch (tweenType) {
            case POS_XY:
                returnValues[0] = label.getX();
                returnValues[1] = label.getY();
                return 2;
            case CPOS_XY:
                // CPOS_XY reads and writes through paired ViewHelper calls with factor 2. The
                // pairs must stay inverse, or a tween starting from the read value would shift the
                // label before anything changed.
                returnValues[0] = ViewHelper.actorWidthOffset(label, 2, label.getX());
                returnValues[1] = ViewHelper.actorHeightOffsetDivide(label, 2, label.getY());
                return 2;
            case SCALE_XY:
                returnValues[0] = label.getScaleX();
                returnValues[1] = label.getScaleY();
                return 2;
            case ROTATION:
                returnValues[0] = label.getRotation();
                return 1;
            case OPACITY:
                returnValues[0] = label.getColor().a;
                return 1;
            case TINT:
                returnValues[0] = label.getColor().r;
                returnValues[1] = label.getColor().g;
                returnValues[2] = label.getColor().b;
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public void setValues(Label label, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS_XY:
                label.setPosition(newValues[0], newValues[1]);
                break;
            case CPOS_XY:
                label.setPosition(ViewHelper.actorWidthRemainder(label, 2, newValues[0]), ViewHelper.actorHeightRemainder(label, 2, newValues[1]));
                break;
            case SCALE_XY:
                label.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                label.setRotation(newValues[0]);
                break;
            case OPACITY:
                // Only alpha changes here and red, green and blue are kept. TINT below does the
                // reverse, so a fade and a tint on one label don't undo each other.
                Color tint = label.getColor();
                tint.set(tint.r, tint.g, tint.b, newValues[0]);
                label.setColor(tint);
                break;
            case TINT:
                tint = label.getColor();
                tint.set(newValues[0], newValues[1], newValues[2], tint.a);
                label.setColor(tint);
        }
    }
}
