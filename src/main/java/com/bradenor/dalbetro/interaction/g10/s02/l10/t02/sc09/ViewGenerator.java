/*
 * Supplies this screen's view as a new CustomView_light_t2_1_2_2_2 built around the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_light_t2_1_2_2_2(activity);
	}
}
