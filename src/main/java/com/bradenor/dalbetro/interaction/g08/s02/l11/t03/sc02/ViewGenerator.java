/*
 * Builds a CustomView, whose constructor does all the setup for Screen2's view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		
		return new CustomView(activity);
	}
}
