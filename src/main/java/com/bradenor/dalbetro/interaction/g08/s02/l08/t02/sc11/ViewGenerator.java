package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Entry point of cbse_g08_s02_l08_t02_sc11 This is the only class visible to outer layers.
 * 
 */

public class ViewGenerator {
	/**
	 * Return View for cbse_g08_s02_l08_t02_sc11, which is the instance of the CustomViewScreen11 class
	 * 
	 * @param activity
	 *            context of the application
	 * @return custom view
	 */
	public View getView(ScreenBrowseActivity activity) {
		// A new screen for each call. Its constructor starts the audio and the intro animations at
		// once.
		return new CustomViewScreen11(activity);
	}
}
