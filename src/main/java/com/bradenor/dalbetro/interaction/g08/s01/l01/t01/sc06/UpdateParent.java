/*
 * Receives the number line's last point x and half its still-growing interval count.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

public interface UpdateParent {
	 void updateWidth(int widthNeeded,int positive);
}
