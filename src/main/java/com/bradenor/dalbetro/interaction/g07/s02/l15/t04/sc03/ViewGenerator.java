/*
 * Creates a new CustomView from this package for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		final CustomView customView = new CustomView(activity);

		return customView;
	}

}
