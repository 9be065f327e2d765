/*
 * Creates a new CustomView with the activity as its context on each call and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(final ScreenBrowseActivity act) {

		View v = new CustomView(act);
		return v;
	}

}
