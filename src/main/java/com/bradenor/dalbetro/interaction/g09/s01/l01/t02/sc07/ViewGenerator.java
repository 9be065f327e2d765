/*
 * Builds the sc03 package's CustomView with the given activity and the integer 206, naming the
 * class fully instead of importing it.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity baseScreen) {
		return new com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc03.CustomView(baseScreen,206);
	}

}
