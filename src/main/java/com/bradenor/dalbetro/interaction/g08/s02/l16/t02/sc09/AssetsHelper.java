package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09;

import com.badlogic.gdx.Gdx;

/**
 * The kaleidoscope screen's world size: 540 units high, as wide as the display's aspect ratio
 * makes it, so that round shapes stay round on any display.
 */
public class AssetsHelper {
	public static final float DESIGN_WIDTH = 960f, DESIGN_HEIGHT = 540f;
	public static float assumedWidth = DESIGN_WIDTH, assumedHeight = DESIGN_HEIGHT;

	/** Sets the world size from the display; called when the screen is shown. */
	public static void fixAssetResolutions() {
		assumedHeight = DESIGN_HEIGHT;
		int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		assumedWidth = height > 0 ? DESIGN_HEIGHT * width / height : DESIGN_WIDTH;
	}

	/** An x of the 960 x 540 design in world units. */
	public static float getX(float x) {
		return x * assumedWidth / DESIGN_WIDTH;
	}

	/** A y of the 960 x 540 design in world units. */
	public static float getY(float y) {
		return y * assumedHeight / DESIGN_HEIGHT;
	}
}
