/*
 * Builds the friction-quiz view for a given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity activity) {

		View viewToLoad = new CustomView_l09_t02_01_01_b(activity);
		return viewToLoad;
	}
}
