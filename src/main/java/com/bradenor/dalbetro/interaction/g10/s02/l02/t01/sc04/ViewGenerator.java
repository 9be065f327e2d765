/*
 * Builds this screen's view as a new CustomView_l02_t4_01 slider, with the browsing activity as
 * its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		final CustomView_l02_t4_01 customViewAcidT4 = new CustomView_l02_t4_01(activity);
		return customViewAcidT4;
	}
}
