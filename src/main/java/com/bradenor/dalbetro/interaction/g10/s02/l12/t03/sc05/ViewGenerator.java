/*
 * Builds this screen's view by creating a CustomView for the given activity and returning it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screen) {
		View view = null;
		CustomView customView = new CustomView(screen);
		view = customView;
		return view;
	}
}
