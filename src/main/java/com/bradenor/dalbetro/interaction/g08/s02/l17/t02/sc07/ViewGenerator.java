/*
 * Builds this screen's view: each getView call constructs a new CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View topView = new CustomView(activity);
		return topView;
	}
}
