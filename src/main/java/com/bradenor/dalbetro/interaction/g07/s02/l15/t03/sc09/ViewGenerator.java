/*
 * Creates a new camera-capture screen view for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomView_t3_06a customView = new CustomView_t3_06a(activity);
		return customView;
	}

}
