package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Class is used for making object of CustomView Screen Class
 */
public class ViewGenerator {

	/**
	 * {@link getView} return object of Instantiating CustomView Screen class
	 * 
	 * @param activity
	 *            only constructor parameter
	 */
	public View getView(ScreenBrowseActivity activity) {
		// Each call returns a fresh screen built on the activity.
		return new CustomView(activity);
	}
}
