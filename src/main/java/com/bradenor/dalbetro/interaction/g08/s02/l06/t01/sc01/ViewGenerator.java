/*
 * Creates the screen's view by constructing a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View mainview;
		mainview = new CustomView(activity);
		return mainview;
	}
}
