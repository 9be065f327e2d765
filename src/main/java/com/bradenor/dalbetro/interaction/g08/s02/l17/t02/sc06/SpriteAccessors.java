/*
 * Lets the tween engine read and write a Sprite's position, scale, rotation, opacity and tint,
 * chosen by an integer tween type. getValues fills the engine's buffer and returns the count, and
 * setValues writes interpolated values back. MoonRevolution registers it for Sprite.class, so the
 * arrow and line sprites fade and slide through it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06;

import aurelienribon.tweenengine.TweenAccessor;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessors implements TweenAccessor<Sprite> {

    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Sprite sprite, int tweenType, float[] returnValues) {
        // Returns how many slots were written, from 1 up to 3 for TINT, within the engine's
        // default combined-attribute limit. An unsupported type writes nothing and returns -1.
        switch (tweenType) {
            case POS_XY:
                returnValues[0] = sprite.getX();
                returnValues[1] = sprite.getY();
                return 2;
            case CPOS_XY:
                // The CPOS_XY read conversion must invert the Remainder calls in setValues;
                // otherwise writing back an untouched value would move the sprite.
                returnValues[0] = ViewHelper.spriteWidthOffset(sprite, 2, sprite.getX());
                returnValues[1] = ViewHelper.spriteHeightOffset(sprite, 2, sprite.getY());
                return 2;
            case SCALE_XY:
                returnValues[0] = sprite.getScaleX();
                returnValues[1] = sprite.getScaleY();
                return 2;
            case ROTATION:
                returnValues[0] = sprite.getRotation();
                return 1;
            case OPACITY:
                returnValues[0] = sprite.getColor().a;
                return 1;
            case TINT:
                returnValues[0] = sprite.getColor().r;
                returnValues[1] = sprite.getColor().g;
                returnValues[2] = sprite.getColor().b;
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public void setValues(Sprite sprite, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS_XY:
                sprite.setPosition(newValues[0], newValues[1]);
                break;
            case CPOS_XY:
                sprite.setPosition(ViewHelper.spriteWidthRemainder(sprite, 2, newValues[0]), ViewHelper.spriteHeightRemainder(sprite, 2, newValues[1]));
                break;
            case SCALE_XY:
                sprite.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                sprite.setRotation(newValues[0]);
                break;
            case OPACITY:
                // Only alpha is replaced and the sprite's red, green and blue are kept. TINT does
                // the opposite and keeps alpha, so fade tweens and tint tweens can overlap on one
                // sprite.
                Color tint = sprite.getColor();
                tint.set(tint.r, tint.g, tint.b, newValues[0]);
                sprite.setColor(tint);
                break;
            case TINT:
                tint = sprite.getColor();
                tint.set(newValues[0], newValues[1], newValues[2], tint.a);
                sprite.setColor(tint);
        }
    }
}
