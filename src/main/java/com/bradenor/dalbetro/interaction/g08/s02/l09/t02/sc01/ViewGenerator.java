/*
 * Builds the custom view for this screen from the hosting activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2Sc01(activity);
	}
}
