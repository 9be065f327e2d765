/*
 * Builds a fresh CustomView from this package around the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public static View mv;

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
