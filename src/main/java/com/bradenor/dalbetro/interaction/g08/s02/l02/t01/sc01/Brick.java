/*
 * An Image actor that carries extra movement state: previous x and y, a move flag for each axis
 * and an int direction for each axis. The code here only stores and returns these values. The
 * accessors getPreX and getPreY read the prevX and prevY fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Brick extends Image {
	
	public float prevX, prevY;
	public boolean moveX=false, moveY=false;
	public int directX, directY;

	public Brick() {
		// The cast selects Image's Drawable constructor, because a bare null would match several
		// single-argument overloads and fail to compile.
		super((Drawable) null);
	}

	public Brick(Texture texture) {
		super(texture);
	}
	
	public Brick(TextureRegion region) {
		super(region);
	}
	
	public int getDirectX() {
		return directX;
	}

	public int getDirectY() {
		return directY;
	}

	public float getPreX() {
		return prevX;
	}

	public float getPreY() {
		return prevY;
	}

	public boolean isMoveX() {
		return moveX;
	}

	public boolean isMoveY() {
		return moveY;
	}
	
	
	public void setDirectX(int x) {
		directX = x;
	}

	public void setDirectY(int y) {
		directY = y;
	}

	public void setMoveX(boolean f) {
		moveX = f;
	}

	public void setMoveY(boolean f) {
		moveY = f;
	}

	public void setPreX(float x) {
		prevX = x;
	}

	public void setPreY(float y) {
		prevY = y;
	}

}
