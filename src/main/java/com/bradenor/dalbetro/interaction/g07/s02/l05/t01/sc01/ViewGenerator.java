/*
 * Supplies the screen's root view: each getView call builds a new sorting view for the activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity sba) {
		return new CustomViewT1_01(sba);
	}
}
