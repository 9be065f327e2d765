/*
 * Supplies the screen's view by building a CustomViewT3_02new from the given ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
		
	}
	public View getView(ScreenBrowseActivity scr) {
		return new CustomViewT3_02new(scr);
	}
}
