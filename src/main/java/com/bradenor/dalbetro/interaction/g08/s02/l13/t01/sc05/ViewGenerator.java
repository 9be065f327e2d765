/*
 * Builds the view for the sc05 screen by constructing a CustomViewsc5 for the browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new CustomViewsc5(screenBrowseActivity);

	}

}
