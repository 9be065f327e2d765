/*
 * Each getView call builds a new CustomView from the sc04 package for the given activity, passing
 * the fixed number 103.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc04.CustomView;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity,103);
	}
}
