/*
 * Hands the browse screen a new CustomView built from the given activity, one per call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
