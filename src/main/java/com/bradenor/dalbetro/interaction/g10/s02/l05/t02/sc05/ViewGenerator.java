/*
 * Builds the sc05 screen by constructing CustomViewT2_02d with the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity sba) {

		return new CustomViewT2_02d(sba);
	}
}
