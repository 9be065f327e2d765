/*
 * Creates a new CustomView for the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {

	}

	public View getView(final ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
