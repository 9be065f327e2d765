/*
 * Builds a new sc13 CustomView on every call, so each call inflates the layout again and restarts
 * its timeline.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		View view = new CustomView(context);
		return view;
	}
}
