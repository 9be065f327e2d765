/*
 * Creates this screen's CustomViewT2Sc02 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2Sc02(activity);
	}
}
