/*
 * Produces the screen's view by building a new CustomViewT2_02_a3 for the activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomViewT2_02_a3(activity);
		return v;
	}
	
}
