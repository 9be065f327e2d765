/*
 * Returns a new CustomView for the activity, typed as CustomView rather than View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc04;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public CustomView getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
