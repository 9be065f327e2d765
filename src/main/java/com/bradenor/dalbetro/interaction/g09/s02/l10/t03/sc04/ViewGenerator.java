/*
 * Supplies a screen's view: each getView call builds a new CustomView bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView view = new CustomView(screenBrowseActivity);
		return view;
	}
}
