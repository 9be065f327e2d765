/*
 * Creates the CustomViewScreen8 for a given ScreenBrowseActivity, which serves as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenActivity) {
		return new CustomViewScreen8(screenActivity);
	}

}
