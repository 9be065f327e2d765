/*
 * Builds this screen's view as a new CustomView, with the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
