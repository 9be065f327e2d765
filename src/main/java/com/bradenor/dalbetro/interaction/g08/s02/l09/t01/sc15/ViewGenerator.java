/*
 * Builds the sc15 screen, a new CustomViewScreen15 on each call, with the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewScreen15(activity);
	}
}
