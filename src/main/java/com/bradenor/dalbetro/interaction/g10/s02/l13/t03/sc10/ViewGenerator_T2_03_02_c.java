/*
 * Builds a CustomView_T2_03_02_c for the given activity; it is selected by
 * CustomView_T2_03_02_d.callClass(3).
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator_T2_03_02_c {

	public ViewGenerator_T2_03_02_c() {
		
	}

	public View getView(ScreenBrowseActivity activity) {
		CustomView_T2_03_02_c customView = new CustomView_T2_03_02_c(activity);
		return customView;
	}
}
