/*
 * Builds the Android view for this screen by wrapping the activity in a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
