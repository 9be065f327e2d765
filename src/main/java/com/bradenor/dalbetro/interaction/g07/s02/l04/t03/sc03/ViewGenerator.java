/*
 * Creates the libGDX-backed CustomView for the activity; each call builds a new one.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomView(activity);
		return v;
	}

}
