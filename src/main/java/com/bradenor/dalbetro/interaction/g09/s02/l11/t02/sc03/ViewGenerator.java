/*
 * Creates a new CustomViewT2_1_1_1 for the given activity on each call and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomViewT2_1_1_1(activity);

		return view;
	}
}
