/*
 * Returns a new CustomView from this package, created with the calling activity, each time it
 * runs.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l06.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
