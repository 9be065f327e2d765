/*
 * Each getView call builds a new CustomView from the t01 sc07 package for the given activity,
 * passing it the fixed number 109.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc07.CustomView;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new CustomView(screenBrowseActivity,109);
	}

}
