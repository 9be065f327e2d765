/*
 * Each getView call returns a new CustomView, so every visit creates and starts a fresh libGDX app
 * for the activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
