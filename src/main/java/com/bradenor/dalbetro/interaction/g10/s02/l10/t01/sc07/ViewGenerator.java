/*
 * Returns a new CustomViewT1_03_2_2_2newfinal built for the given activity each time getView is
 * called.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomViewT1_03_2_2_2newfinal(activity);

		return view;
	}
}
