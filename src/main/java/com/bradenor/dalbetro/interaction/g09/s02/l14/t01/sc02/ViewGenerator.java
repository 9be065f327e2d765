/*
 * Builds the animated screen for an activity by returning a new CustomView_t401b each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_t401b(activity);
	}
}
