/*
 * Builds this screen's view by constructing a new CustomView around the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
