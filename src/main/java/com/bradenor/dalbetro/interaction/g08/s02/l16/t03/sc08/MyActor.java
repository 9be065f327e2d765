/*
 * Image actor that the tween engine moves and scales. It can wrap a texture region or a texture,
 * or hold no drawable at all; in that case it draws nothing and only carries position, size, scale
 * and rotation for frames drawn elsewhere. The direction, previous-position and move fields are
 * plain stored values with getters and setters.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc08;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyActor extends Image{
	public int directX;
	public int directY;
	public float prevX;
	public float prevY;
	public boolean moveX=false;
	public boolean moveY=false;
	
	public MyActor(TextureRegion screenShot) {
		super(screenShot);
	}
	public MyActor(Texture value) {
		super(value);
	}
	public MyActor()
	{
		// The cast picks the Drawable constructor, because a bare null would be ambiguous among
		// Image's overloads.
		super((Drawable)null);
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
	 
	 public void setDirectX(int directX) {
			this.directX = directX;
		}
	 public void setDirectY(int directY) {
			this.directY = directY;
		}
	 public void setMoveX(boolean moveX) {
			this.moveX = moveX;
		}
	 public void setMoveY(boolean moveY) {
			this.moveY = moveY;
		}
	 public void setPreX(float prevX) {
			this.prevX = prevX;
		}
	 public void setPreY(float prevY) {
			this.prevY = prevY;
		}

}
