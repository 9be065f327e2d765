/*
 * Builds the libGDX-hosting CustomView for the given activity; each getView call creates a new
 * instance.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
