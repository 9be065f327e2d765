/*
 * Image that shows the first sprite of the given array and keeps it as a TextureRegionDrawable, so
 * setUnpressImage can restore it after the drawable has been swapped.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CustomImage extends Image {
	public TextureRegionDrawable unpress;
	public CustomImage(Sprite normalImg[],int a) {
		super(normalImg[0]);
		unpress = new TextureRegionDrawable(normalImg[0]);
		this.setDrawable(unpress);
	}
	public void setUnpressImage() {
		this.setDrawable(unpress);
	}
	
	public void setPressImage() {
	}
	
}
