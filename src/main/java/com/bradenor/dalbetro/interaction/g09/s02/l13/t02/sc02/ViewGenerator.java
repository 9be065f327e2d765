/*
 * Supplies the browsing activity with a new CustomviewScience3 screen on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomviewScience3(act);
	}
}
