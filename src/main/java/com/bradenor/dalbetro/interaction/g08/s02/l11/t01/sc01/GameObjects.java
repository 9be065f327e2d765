/*
 * Per-frame contract: update advances an object's state by delta seconds, and render draws it into
 * a SpriteBatch that the caller supplies.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface GameObjects {
	
	public void update(float delta);
	
	public void render(float delta,SpriteBatch batch);

}
