/*
 * Supplies this screen's view as a new CustomView from this package, built around the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
