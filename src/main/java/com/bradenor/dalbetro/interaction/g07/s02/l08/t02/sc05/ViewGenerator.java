/*
 * Builds this screen's view by creating a CustomView_t2_03a drag-and-drop exercise for the given
 * activity and returning it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView_t2_03a customView = new CustomView_t2_03a(screenBrowseActivity);
		return customView;
	}
}
