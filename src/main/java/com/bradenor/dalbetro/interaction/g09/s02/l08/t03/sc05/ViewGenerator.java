/*
 * Creates the screen's Android view, building a new CustomView around the given activity on each
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {}

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity);
		return view;
	}
}
