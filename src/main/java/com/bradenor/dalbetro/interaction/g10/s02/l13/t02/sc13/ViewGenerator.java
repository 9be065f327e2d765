/*
 * Creates a new CustomView_T2_02_01_c, the animated coil walkthrough, for the browsing activity on
 * each getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivityObj) {
		View view = new CustomView_T2_02_01_c(screenBrowseActivityObj);
		return view;
	}
}
