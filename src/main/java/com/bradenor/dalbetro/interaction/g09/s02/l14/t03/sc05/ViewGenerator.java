/*
 * Creates this screen's view, a CustomView whose constructor starts the whole timed animation
 * sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
