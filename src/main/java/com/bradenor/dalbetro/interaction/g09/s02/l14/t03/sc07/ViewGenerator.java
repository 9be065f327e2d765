/*
 * Supplies the screen's content: each getView call builds a new CustomView, using the given
 * activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
