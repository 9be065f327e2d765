package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * A short message (the points a hit scores) drawn in the game's world and moved by a tween: it is
 * its own accessor, with type 1 its x and y.
 */
public class TextTween implements PoolableItem, TweenAccessor<TextTween> {
	public static final int POS_XY = 1;
	public String message = "";
	public BitmapFont font;
	public float x, y;

	public void setMessage(String message, BitmapFont font) {
		this.message = message;
		this.font = font;
	}

	@Override
	public void initialize() {
		message = "";
		x = 0;
		y = 0;
	}

	public void draw(SpriteBatch batch) {
		if (font != null) font.draw(batch, message, x, y);
	}

	@Override
	public int getValues(TextTween target, int tweenType, float[] returnValues) {
		if (tweenType != POS_XY) return -1;
		returnValues[0] = target.x;
		returnValues[1] = target.y;
		return 2;
	}

	@Override
	public void setValues(TextTween target, int tweenType, float[] newValues) {
		if (tweenType != POS_XY) return;
		target.x = newValues[0];
		target.y = newValues[1];
	}
}
