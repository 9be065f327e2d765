/*
 * Builds the screen's view by creating a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		CustomView view = new CustomView(activity);
		return view;
	}
}
