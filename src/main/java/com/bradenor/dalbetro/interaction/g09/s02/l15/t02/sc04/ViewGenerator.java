/*
 * Creates this screen's CustomView, using the activity as its Context; each getView call builds a
 * fresh view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView	rootContainer = new CustomView(screenBrowseActivity);
		return rootContainer;
	}
}
