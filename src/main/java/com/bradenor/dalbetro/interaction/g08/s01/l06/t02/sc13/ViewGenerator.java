/*
 * Returns this package's CustomView, built for the given activity, as the screen's view.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
