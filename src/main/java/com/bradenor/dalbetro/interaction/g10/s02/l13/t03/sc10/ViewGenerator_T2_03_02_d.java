/*
 * Builds a new CustomView_T2_03_02_d for the given activity; callClass(4) uses it to restart that
 * screen.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator_T2_03_02_d {

	public ViewGenerator_T2_03_02_d() {
		
	}

	public View getView(ScreenBrowseActivity activity) {
		CustomView_T2_03_02_d customView = new CustomView_T2_03_02_d(activity);
		return customView;
	}
}
