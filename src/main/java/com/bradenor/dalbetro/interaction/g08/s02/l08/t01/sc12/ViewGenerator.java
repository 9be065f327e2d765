/*
 * Factory that returns a new CustomViewScreen12 for the activity; each call builds a fresh screen
 * and starts its narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity screenBrowseActivity) {
		View screenLayout = new CustomViewScreen12(screenBrowseActivity);
		return screenLayout;
	}
}
