/*
 * Creates the xylem screen view, using the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
