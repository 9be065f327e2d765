/*
 * Holds the position, size and rotation of one drawn figure, with the size taken from its texture
 * region.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc01;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public  class Man{
	
	
    public float 	x 					=   0.0f;
    public float    y 					=   0.0f;
    public int  	width 				= 	0;
    public int  	height 				= 	0;
    public float 	rotation 			=   0.0f;

    public TextureRegion textureRegion=null;

    public Man(float x, float y){
        this.x = x;
        this.y = y;
        this.textureRegion=null;
    }

    /**
     * Treats (x, y) as the centre: with x=100, y=50, width 40 and height 20 the rectangle starts
     * at (80, 40). Until setTextureRegion runs, width and height are 0, so the box is empty.
     */
    public Rectangle bounds(){
        return new Rectangle(x - 0.5f * width, y - 0.5f * height, width, height);
    }

    /**
     * The region must be non-null, and its size is copied once.
     */
    public void setTextureRegion(TextureRegion region){
        this.textureRegion = region;
        this.width = textureRegion.getRegionWidth();
        this.height = textureRegion.getRegionHeight();
    }

    public void update(float delta){

    }
}
