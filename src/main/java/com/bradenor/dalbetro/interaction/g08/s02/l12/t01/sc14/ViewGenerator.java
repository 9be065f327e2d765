/*
 * Supplies the screen's Android view by creating a new CustomView for the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
