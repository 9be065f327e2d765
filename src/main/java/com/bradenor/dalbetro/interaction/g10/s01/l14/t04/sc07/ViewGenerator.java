/*
 * Supplies this screen's view as a new CustomView from this package, built for the activity.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
	
}
