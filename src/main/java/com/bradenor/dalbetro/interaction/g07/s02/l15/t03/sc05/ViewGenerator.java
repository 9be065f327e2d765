/*
 * Builds this screen's view by constructing CustomView_t3_04a with the activity as its context and
 * returning it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		CustomView_t3_04a browserView = new CustomView_t3_04a(activity);
		return browserView;
	}
}
