/*
 * Creates a fresh CustomView on each getView call, using the given ScreenBrowseActivity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc22;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {}
	
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView customView = new CustomView(screenBrowseActivity);
		return customView;
	}

}
