/*
 * Image actor with no drawable that keeps its own Rectangle of position and size.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc07;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ActorBounds extends Image {

	public Rectangle bounds;

	public ActorBounds() {
		// The cast selects the Drawable constructor.
		super((Drawable) null);
		bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Changes only the rectangle, not the actor's own size.
	 */
	public void setWidthHight(float width, float height) {
		bounds.setSize(width, height);
	}

	public void setXY(float x, float y) {
		setPosition(x, y);
		// Truncates fractions, so x 3.7 gives 3.
		bounds.setX((int) x);
		bounds.setY((int) y);
	}
}
