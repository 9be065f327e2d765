/*
 * Each getView call returns a new CustomView for the activity, so every visit deals a freshly
 * shuffled exercise.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
