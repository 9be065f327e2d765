/*
 * A copy of a given TextureRegion that also carries a horizontal position x, read and written
 * directly or through the accessors.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DynamicObjTextureRegion extends TextureRegion
{
    public TextureRegion region;
    public float x;

    public DynamicObjTextureRegion(TextureRegion region)
    {
        super(region);

    }

    public float getX()
    {
        return x;
    }

    public void setX(float x)
    {
        this.x = x;
    }
}
