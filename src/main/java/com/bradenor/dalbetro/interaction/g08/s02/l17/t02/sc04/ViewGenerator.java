/*
 * getView builds a new CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity);
		return view;
	}

}
