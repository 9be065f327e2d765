/*
 * Creates a new sc05 CustomView on each call, with the given activity serving as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
