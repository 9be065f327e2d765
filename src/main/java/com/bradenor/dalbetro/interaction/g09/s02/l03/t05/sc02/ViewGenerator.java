/*
 * Supplies this screen's view: each call returns a new CustomViewT4_b built from the given browse
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		return new CustomViewT4_b(activity);

	}
}
