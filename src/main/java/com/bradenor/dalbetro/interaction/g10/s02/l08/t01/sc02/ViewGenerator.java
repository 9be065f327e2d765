/*
 * Creates a new CustomView for the given browsing activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
