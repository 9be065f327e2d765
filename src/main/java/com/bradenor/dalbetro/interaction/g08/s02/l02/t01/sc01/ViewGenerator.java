/*
 * Returns a new CustomView for the activity; that view sets up this screen's libGDX rendering.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomView(activity);
		return v;
	}

}
