/*
 * Supplies this screen's view: each getView call builds a new CustomView12 from the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView12(screenBrowseActivity);
	}

}
