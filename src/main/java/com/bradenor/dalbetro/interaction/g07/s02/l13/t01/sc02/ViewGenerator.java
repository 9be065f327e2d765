/*
 * Creates a new CustomView for the given activity each time a view is requested.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return (new CustomView(activity));
	}

}
