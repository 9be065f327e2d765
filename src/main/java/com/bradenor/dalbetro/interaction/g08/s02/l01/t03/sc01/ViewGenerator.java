/*
 * Returns a new CustomView from this package, built with the activity as context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
