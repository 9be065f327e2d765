/*
 * Builds a CustomView_T2_03_02_b for the given activity; CustomView_T2_03_02_d.callClass(2) uses
 * it to replace its content.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator_T2_03_02_b {

	public ViewGenerator_T2_03_02_b() {
		
	}

	public View getView(ScreenBrowseActivity activity) {
		CustomView_T2_03_02_b customView = new CustomView_T2_03_02_b(activity);
		return customView;
	}
}
