/*
 * Builds the compass field-line screen for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		CustomView_T1_01_a customView = new CustomView_T1_01_a(
				act);
		return customView;
	}

}
