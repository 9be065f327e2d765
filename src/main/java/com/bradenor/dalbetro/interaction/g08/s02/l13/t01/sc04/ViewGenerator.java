/*
 * Builds the view for the sc04 screen by constructing a CustomViewsc4 for the given browse
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new CustomViewsc4(screenBrowseActivity);

	}

}
