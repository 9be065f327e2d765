/*
 * Builds the screen's view by constructing a CustomView on the given activity, with no further
 * setup.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
