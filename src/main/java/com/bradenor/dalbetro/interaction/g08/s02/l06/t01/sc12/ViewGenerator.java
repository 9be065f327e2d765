/*
 * Builds a new CustomView, and with it a new BurningCandle12 app, on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
