/*
 * Lets the Universal Tween Engine animate scene2d Image actors. The engine calls getValues to read
 * the current numbers for a tween type and setValues to write interpolated ones back. The int
 * constants choose the property. The count that getValues returns tells the engine how many array
 * slots that type uses: two for position and scale, one for rotation and opacity, three for tint.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc03;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SpriteAccessor implements TweenAccessor<Image>
{
    /**
     * These are the tween type ids that callers pass to Tween; each id is handled by the same case
     * in both switches.
     */
    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(final Image target, final int tweenType, final float[] returnValues) {
        switch (tweenType) {
            case POS_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case CPOS_XY:
                // The centre-based position is read through ViewHelper from the actor's size with
                // a factor of 2, and setValues maps it back with the Remainder helpers.
                returnValues[0] = ViewHelper.actorWidthOffset(target, 2, target.getX());
                returnValues[1] = ViewHelper.actorHeightOffsetDivide(target, 2, target.getY());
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
                // An unknown type returns -1 and writes nothing into the array.
                return -1;
        }
    }

    @Override
    public void setValues(final Image target, final int tweenType, final float[] newValues) {
        switch (tweenType) {
            case POS_XY:
                target.setPosition(newValues[0], newValues[1]);
                return;
            case CPOS_XY:
                target.setPosition(ViewHelper.actorWidthRemainder(target, 2, newValues[0]), ViewHelper.actorHeightRemainder(target, 2, newValues[1]));
                return;
            case SCALE_XY:
                target.setScale(newValues[0], newValues[1]);
                return;
            case ROTATION:
                target.setRotation(newValues[0]);
                return;
            // Only alpha changes on the actor's colour, and r, g and b are kept. For example,
            // halfway through a fade from 0 to 1 the engine passes 0.5 here.
            case OPACITY: {
                final Color color = target.getColor();
                color.set(color.r, color.g, color.b, newValues[0]);
                target.setColor(color);
                return;
            }
            case TINT: {
                final Color color2 = target.getColor();
                // The current alpha is kept, so a tint tween does not undo an opacity tween
                // running on the same actor.
                color2.set(newValues[0], newValues[1], newValues[2], color2.a);
                target.setColor(color2);
                return;
            }
            // An unknown type leaves the actor unchanged.
            default:
        }
    }
}
