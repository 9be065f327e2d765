/*
 * Each call returns a new CustomView hosting the libGDX scene for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity);
		return view;
	}
}
