/*
 * Builds the screen's view: getView returns a new CustomViewScreen6 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen6(context);
	}
}
