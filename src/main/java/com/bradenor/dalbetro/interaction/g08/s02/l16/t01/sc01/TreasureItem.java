/*
 * A Sprite placed at a given position, with fields that hold a treasure's found, sound-played,
 * scale and time state for other code to read and update.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class TreasureItem extends Sprite {

	public boolean treasureFound;
	public float treasureItemScale;

	public boolean isTreasureScale;
	public boolean isSoundPlayed;

	public long treasureItemTime;

	/**
	 * setPosition places the sprite's lower-left corner at (mX, mY).
	 */
	public TreasureItem(Sprite sprite, int mX, int mY) {
		super(sprite);

		setPosition(mX, mY);

	}

	public float getTreasureItemScale() {
		return treasureItemScale;
	}

	public long getTreasureItemTime() {
		return treasureItemTime;
	}

	public boolean isSoundPlayed() {
		return isSoundPlayed;
	}

	public boolean isTreasureFound() {
		return treasureFound;
	}

	public void setSoundPlayed(boolean isSoundPlayed) {
		this.isSoundPlayed = isSoundPlayed;
	}

	public void setTreasureFound(boolean treasureFound) {
		this.treasureFound = treasureFound;
	}

	/**
	 * Stores treasureItemScale, the value that getTreasureItemScale returns.
	 */
	public void setTreasureItemAlfa(float treasureItemScale) {
		this.treasureItemScale = treasureItemScale;
	}

	public void setTreasureItemTime(long treasureItemTime) {
		this.treasureItemTime = treasureItemTime;
	}

}
