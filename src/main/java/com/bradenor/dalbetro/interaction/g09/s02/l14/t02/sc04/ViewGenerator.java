/*
 * Builds this screen's CustomView, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
