/*
 * Callback receiving a width and a drawing height position.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

public interface UpdateParent {
	void updateWidth(int wd,int drawHeightPos);
}
