/*
 * Returns a new sc02 CustomView built on the given ScreenBrowseActivity, typed as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		View customView = new CustomView(screenBrowseActivity);
		return customView;
	}
}
