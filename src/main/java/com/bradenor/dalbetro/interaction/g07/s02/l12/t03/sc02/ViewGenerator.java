/*
 * Builds this screen's view by constructing a new CustomView from the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
