/*
 * Supplies the screen's view by wrapping the activity in a new CustomView on every call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView (ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
