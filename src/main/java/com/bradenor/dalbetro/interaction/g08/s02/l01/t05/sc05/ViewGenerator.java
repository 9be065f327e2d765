/*
 * Returns a new zooming-background CustomView for the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc05;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public CustomView getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
