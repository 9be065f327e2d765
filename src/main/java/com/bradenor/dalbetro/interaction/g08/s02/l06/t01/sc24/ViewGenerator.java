/*
 * Creates a new CustomView15 for the given activity on each call and returns it as the screen's
 * View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc24;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView15 customView = new CustomView15(context);
		return customView;
	}

}
