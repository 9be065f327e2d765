/*
 * Builds this screen's view as a new CustomViewAcidT4, with the given browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		final CustomViewAcidT4 customView = new CustomViewAcidT4(activity);
		return customView;
	}
}
