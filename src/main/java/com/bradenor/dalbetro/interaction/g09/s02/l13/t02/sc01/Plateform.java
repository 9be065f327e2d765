package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * One platform tile of the runner: the sprite it is drawn with and its x position, which
 * IllInfextionGame moves to the left each frame.
 */
public class Plateform {
	public final Sprite sprite;
	public float x;

	public Plateform(Sprite sprite, float x) {
		this.sprite = sprite;
		this.x = x;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}
}
