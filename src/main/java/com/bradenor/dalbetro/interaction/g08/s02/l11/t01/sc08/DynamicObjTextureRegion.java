/*
 * A TextureRegion copy that also carries a horizontal position x, which DynamicGameObject moves
 * and uses as the draw position.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DynamicObjTextureRegion extends TextureRegion{

	public float x;
	public TextureRegion region;
	
	public DynamicObjTextureRegion(TextureRegion region){
		super(region);
	}
	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}
}
