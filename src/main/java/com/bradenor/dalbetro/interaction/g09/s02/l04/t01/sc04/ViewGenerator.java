/*
 * Supplies this screen's view by constructing CustomViewT1_02_01 with the activity as Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity currentActivity) {
		return new CustomViewT1_02_01(currentActivity);
	}
}
