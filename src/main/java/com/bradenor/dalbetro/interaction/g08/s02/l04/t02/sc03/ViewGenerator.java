/*
 * Creates the screen's view as a CustomView6 built with the activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView6(activity);
		return view;
	}
}
