/*
 * Supplies this step's screen by constructing a CustomViewScreen6 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	

	public View getView(ScreenBrowseActivity activity) {

		return new CustomViewScreen6(activity);
	}

}
