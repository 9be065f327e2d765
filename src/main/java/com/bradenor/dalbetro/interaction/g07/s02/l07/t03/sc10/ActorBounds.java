/*
 * A scene2d Image with no drawable that keeps its own Rectangle. The rectangle follows the actor
 * only when callers use setWidthHight and setXY.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc10;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ActorBounds extends Image
{
	public Rectangle bounds;
	public ActorBounds()
	{
		super((Drawable)null);//create super image without any image
		bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}

	public Rectangle getBounds()
	{
		return bounds;
	}
	
	public void setWidthHight(float width, float height)
	{
		bounds.setSize(width, height);
	}

	public void setXY(float x, float y) 
	{
		setPosition(x, y);
		// bounds stores whole numbers: an x of 12.7 becomes 12, while the actor keeps 12.7.
		bounds.setX((int)x);
		bounds.setY((int)y);
	}
}
