/*
 * Creates a new CustomView for the given activity and returns it as the screen's root view,
 * building a fresh instance on each call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity)
	{
		View rootView = new CustomView(activity);
		return rootView;
	}
}
