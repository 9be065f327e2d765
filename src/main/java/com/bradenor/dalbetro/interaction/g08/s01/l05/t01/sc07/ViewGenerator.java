/*
 * Builds this screen's view as the sc07 package's CustomView, given the activity and 107.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act, 107);
	}

}
