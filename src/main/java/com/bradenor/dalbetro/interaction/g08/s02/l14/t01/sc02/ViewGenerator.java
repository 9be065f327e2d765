/*
 * Creates the sc02 CustomView with the browsing activity as its context and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView view = new CustomView(screenBrowseActivity);
		return view;
	}
}
