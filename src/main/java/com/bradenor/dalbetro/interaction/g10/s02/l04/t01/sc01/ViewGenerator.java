/*
 * Returns a new CustomViewT1_a built around the given activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT1_a(activity);
	}
}
