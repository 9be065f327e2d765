/*
 * Supplies this screen's content by building a new CustomView on the given activity each time it
 * is called.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {

		CustomView cv = new CustomView(act);
		return cv;

	}
}
