/*
 * Returns a new CustomView_light_t1_3_2_2_1 built for the given activity each time getView is
 * called.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView_light_t1_3_2_2_1(activity);

		return view;
	}
}
