/*
 * Returns the custom view that runs the string and pluck animations for this screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView6(screenBrowseActivity);

	}
}
