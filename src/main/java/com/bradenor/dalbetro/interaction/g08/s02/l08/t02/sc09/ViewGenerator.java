/*
 * Each getView call creates a new CustomViewScreen9, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewScreen9(activity);
	}
}
