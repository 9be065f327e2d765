/*
 * Builds this screen's view on demand by constructing a new CustomView around the browsing
 * activity it is given.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
