/*
 * Builds this screen's view as a new CustomView, with the browsing activity passed in as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		final CustomView customView = new CustomView(activity);
		return customView;
	}
}
