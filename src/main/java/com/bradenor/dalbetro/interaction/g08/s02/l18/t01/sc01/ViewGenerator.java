/*
 * Returns a new CustomView from this package, built with the browse activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		View view = new CustomView(screenBrowseActivity);
		return view;
	}
}
