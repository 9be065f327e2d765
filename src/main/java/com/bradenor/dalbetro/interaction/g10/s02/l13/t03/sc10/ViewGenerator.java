/*
 * Builds a CustomView_T2_03_02_a for the given activity; CustomView_T2_03_02_d.callClass(1) uses
 * it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		
	}

	public View getView(ScreenBrowseActivity activity) {
		CustomView_T2_03_02_a customView = new CustomView_T2_03_02_a(activity);
		return customView;
	}
}
