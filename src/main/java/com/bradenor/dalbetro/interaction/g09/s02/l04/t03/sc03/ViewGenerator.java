/*
 * Builds a new CustomViewT3_1_c for the given activity on each getView call and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		View vw = new CustomViewT3_1_c(screenBrowseActivity);
		return vw;
	}
}
