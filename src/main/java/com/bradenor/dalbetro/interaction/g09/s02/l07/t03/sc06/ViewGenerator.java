/*
 * Builds this screen's view by constructing a CustomViewt3_02_01_03 with the given activity and
 * returning it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomViewt3_02_01_03 view = new CustomViewt3_02_01_03(activity);
		return view;
	}
}
