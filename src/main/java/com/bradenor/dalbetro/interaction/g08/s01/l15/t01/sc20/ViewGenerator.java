/*
 * Creates a new CustomView from this same package on each getView call, built from the activity
 * alone.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc20;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity);
		return view;
	}
}
