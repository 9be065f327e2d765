/*
 * Returns a new CustomView2 built on the given activity, which serves as its Android Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView2(screenBrowseActivity);
	}
}
