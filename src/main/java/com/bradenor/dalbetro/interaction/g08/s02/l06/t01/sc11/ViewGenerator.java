/*
 * Supplies this screen's view by building a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(final ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
