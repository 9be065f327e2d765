/*
 * Supplies the screen's view by building a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
