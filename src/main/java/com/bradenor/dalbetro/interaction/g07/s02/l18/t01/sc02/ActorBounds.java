/*
 * Invisible Image that mirrors its size and position into a Rectangle, kept in step only through
 * setWidthHight and setXY.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc02;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ActorBounds extends Image {

	public Rectangle bounds;

	public ActorBounds() {
		super((Drawable) null);
		bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setWidthHight(float _w, float _h) {
		setSize(_w, _h);
		bounds.setSize(_w, _h);

	}

	public void setXY(float _x, float _y) {
		setPosition(_x, _y);
		// The rectangle stores truncated coordinates, so 12.7 becomes 12.
		bounds.setX((int) _x);
		bounds.setY((int) _y);
	}
}
