/*
 * Supplies CustomView7, built with the activity as its context, as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		
		return new CustomView7(screenBrowseActivity);
	}
}
