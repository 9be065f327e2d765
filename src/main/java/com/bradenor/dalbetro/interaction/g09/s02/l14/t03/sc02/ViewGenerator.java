/*
 * Creates the screen's view by constructing this package's CustomView with the browsing activity
 * as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activityScreenBrowse) {
		return new CustomView(activityScreenBrowse);
	}
}
