/*
 * Creates the timed CustomView screen for the given browse activity and returns it as a plain
 * View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
