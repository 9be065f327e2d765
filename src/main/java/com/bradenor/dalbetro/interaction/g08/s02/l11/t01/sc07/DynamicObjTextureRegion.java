/*
 * A TextureRegion copy that also carries its own horizontal position, which the scene code reads
 * and moves every frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc07;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DynamicObjTextureRegion extends TextureRegion {

	public float x;
	public TextureRegion region;

	public DynamicObjTextureRegion(TextureRegion region) {
		super(region);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}



}
