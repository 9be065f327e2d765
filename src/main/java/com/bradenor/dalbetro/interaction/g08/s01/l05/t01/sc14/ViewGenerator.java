/*
 * Supplies this screen's view as a new CustomView from this package, built from the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
