/*
 * Creates a new CustomView for the given activity on each getView call; the class holds no state.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * 
 * Single Interface to load the View
 *
 */
public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return (new CustomView(activity));
	}
}
