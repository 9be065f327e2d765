/*
 * Returns a new CustomView of this package, built for the given browsing activity, as the screen's
 * view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
