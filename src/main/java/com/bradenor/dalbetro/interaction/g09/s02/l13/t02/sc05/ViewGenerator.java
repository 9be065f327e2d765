/*
 * Supplies this screen's view, building a new CustomviewT1_02 from the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity sc) {
		View view = new CustomviewT1_02(sc);
		return view;
	}
}
