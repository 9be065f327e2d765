/*
 * Builds this screen's CustomView for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView view = new CustomView(screenBrowseActivity);
		return view;
	}
}
