/*
 * An Image tile that records the slot it occupies (currentIndex) and the slot it belongs in
 * (actualIndex).
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SwapObject extends Image {
	public int currentIndex;
	public int actualIndex;
	
	public SwapObject(Texture texture) {
		super(texture);
	}

}
