/*
 * Creates this screen's view as a new CustomView for the given browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new CustomView(screenBrowseActivity);
	}

}
