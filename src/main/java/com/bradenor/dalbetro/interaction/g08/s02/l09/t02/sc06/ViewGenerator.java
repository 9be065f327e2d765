/*
 * Builds a new CustomViewT2sc06 with the browse activity as its Context and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		View childView = new CustomViewT2sc06(screenBrowseActivity);
		return childView;
	}
}
