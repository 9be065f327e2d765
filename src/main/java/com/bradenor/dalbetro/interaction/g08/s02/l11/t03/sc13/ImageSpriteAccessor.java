/*
 * Lets the tween engine read and write a scene2d Image's position, centre position, scale,
 * rotation, opacity and colour. getValues fills the array with the current values for a tween type
 * and returns how many it wrote. setValues writes the interpolated values back, in the same order,
 * for the same type.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc13;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageSpriteAccessor implements TweenAccessor<Image> {

    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Image target, int tweenType, float[] returnValues) {

        // Each returned count matches the number of values written, and -1 marks an unknown type.
        // TINT's three values fit the engine's default limit of three combined attributes.
        switch (tweenType) {
        case POS_XY:
            returnValues[0] = target.getX();
            returnValues[1] = target.getY();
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

        // These values are read through actorWidthOffset and actorHeightOffsetDivide and written
        // back through actorWidthRemainder and actorHeightRemainder, all with factor 2. Each pair
        // must stay inverse, or a tween would jump on its first frame.
        case CPOS_XY:
            returnValues[0] = ViewHelper.actorWidthOffset(target, 2f, target.getX());
            returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2f, target.getY());
            return 2;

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
    public void setValues(Image target, int tweenType, float[] newValues) {

        Color color;

        switch (tweenType) {
        case POS_XY:
            target.setPosition(newValues[0], newValues[1]);
            break;

        case SCALE_XY:
            target.setScale(newValues[0], newValues[1]);
            break;

        case ROTATION:
            target.setRotation(newValues[0]);
            break;

        // Only alpha changes here; the current r, g and b are kept.
        case OPACITY:
            color = target.getColor();
            color.set(color.r, color.g, color.b, newValues[0]);
            target.setColor(color);
            break;

        case CPOS_XY:
            target.setPosition(ViewHelper.actorWidthRemainder(target, 2f, newValues[0]),
                    ViewHelper.actorHeightRemainder(target, 2f, newValues[1]));
            break;

        // Only r, g and b change here, and alpha is kept, so TINT and OPACITY can both run on one
        // image.
        case TINT:
            color = target.getColor();
            color.set(newValues[0], newValues[1], newValues[2], color.a);
            target.setColor(color);
            break;

        // Unknown tween types are ignored without an error.
        default:
            break;
        }
    }

}
