/*
 * Builds this screen's view by constructing a CustomView with the given activity and returning it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomView view = new CustomView(activity);
		return view;
	}
}
