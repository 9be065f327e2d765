/*
 * Creates the screen's CustomView with the given activity as its Context and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomView(activity);
		return v;
	}
}
