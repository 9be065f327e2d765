/*
 * Builds the CustomView screen for the given activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView canvasView = new CustomView(screenBrowseActivity);
		return canvasView;
	}

}
