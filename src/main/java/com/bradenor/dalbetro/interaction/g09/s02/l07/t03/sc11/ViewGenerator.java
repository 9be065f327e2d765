/*
 * Supplies this screen: each getView call builds a fresh CustomViewt3_02_02_01_02, with the
 * activity passed as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewt3_02_02_01_02(activity);
	}
}
