/*
 * Provides the screen's view for a ScreenBrowseActivity, creating a new CustomView11 on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView11(activity);

	}
}
