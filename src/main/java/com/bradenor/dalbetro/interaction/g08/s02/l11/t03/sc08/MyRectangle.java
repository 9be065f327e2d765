/*
 * Adds two int heights with getters and setters to a libGDX Rectangle; MainScreen uses only the
 * inherited x, y, width and height of each drop.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08;

import com.badlogic.gdx.math.Rectangle;

public class MyRectangle extends Rectangle {
	public int hightAboveHole, hightBellowHole;

	public int getHightAboveHole() {
		return hightAboveHole;
	}

	public int getHightBellowHole() {
		return hightBellowHole;
	}

	public void setHightAboveHole(int hightAboveHole) {
		this.hightAboveHole = hightAboveHole;
	}

	public void setHightBellowHole(int hightBellowHole) {
		this.hightBellowHole = hightBellowHole;
	}
}
