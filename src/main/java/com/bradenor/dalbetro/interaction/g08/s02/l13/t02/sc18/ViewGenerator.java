/*
 * Entry point for the sc18 screen: each getView call builds a new CustomView17 for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		
		return new CustomView17(activity);
	}
}
