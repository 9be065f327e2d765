/*
 * Lets the Universal Tween Engine read and write six properties of a scene2d Group, selected by
 * the integer constants below. getValues copies the current values into the engine's array and
 * returns how many slots it filled, and setValues writes interpolated values back in the same
 * order. CPOS_XY reads its position through ViewHelper offset helpers and writes it through
 * remainder helpers, each with a factor of 2.0.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SpriteAccessor implements TweenAccessor<Group> {

    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Group target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case POS_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                // The returned count tells the engine how many array slots are in use; TINT needs
                // three, the most of any type.
                return 2;
            case CPOS_XY:
                returnValues[0] = ViewHelper.actorWidthOffset(target, 2.0f, target.getX());
                returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2.0f, target.getY());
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
                // −1 reports an unknown tween type to the engine.
                return -1;
        }
    }

    @Override
    public void setValues(Group target, int tweenType, float[] newValues) {

        switch (tweenType) {
            case POS_XY:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case CPOS_XY:
                target.setPosition(ViewHelper.actorWidthRemainder(target, 2.0f, newValues[0]),
                        ViewHelper.actorHeightRemainder(target, 2.0f, newValues[1]));
                break;
            case SCALE_XY:
                target.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                target.setRotation(newValues[0]);
                break;
            case OPACITY:
                // The Group's own Color object is changed in place and set back, so red, green and
                // blue stay while alpha changes.
                Color c = target.getColor();
                c.set(c.r, c.g, c.b, newValues[0]);
                target.setColor(c);
                break;
            case TINT:
                Color c2 = target.getColor();
                // Keeping the existing alpha lets OPACITY and TINT tweens run on the same Group
                // without undoing each other.
                c2.set(newValues[0], newValues[1], newValues[2], c2.a);
                target.setColor(c2);
                break;
        }
    }
}
