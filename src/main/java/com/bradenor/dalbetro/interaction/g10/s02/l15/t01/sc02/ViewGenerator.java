/*
 * Supplies the screen's view as a new CustomView_T1_1, with the activity passed as its Context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_T1_1(activity);
	}
}
