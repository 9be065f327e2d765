/*
 * Returns a new CustomView built from the given activity only; with no import for it, the name
 * resolves within this sc10 package.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity baseScreen) {
		return new CustomView(baseScreen);
	}

}
