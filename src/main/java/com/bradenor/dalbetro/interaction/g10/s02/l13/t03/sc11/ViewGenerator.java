/*
 * Each getView call builds a new CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity sc) {

		return new CustomView(sc);
	}
}
