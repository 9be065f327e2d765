/*
 * Builds the video screen by constructing CustomView with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
