/*
 * Builds the screen's view as a CustomView that uses the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		View view = new CustomView(screenBrowseActivity);
		return view;
	}

}
