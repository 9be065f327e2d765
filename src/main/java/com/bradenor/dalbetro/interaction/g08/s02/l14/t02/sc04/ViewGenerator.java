/*
 * Gives the screen browser a new CustomViewScreen4, using the activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomViewScreen4(screenBrowseActivity);
	}
}
