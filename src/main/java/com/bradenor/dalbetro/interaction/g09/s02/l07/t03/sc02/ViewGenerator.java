/*
 * Builds this screen's view by constructing a CustomViewt3_02_b with the given activity and
 * returning it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomViewt3_02_b view = new CustomViewt3_02_b(activity);
		return view;
	}
}
