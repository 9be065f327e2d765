/*
 * Creates the tile screen view for the browsing activity that asks for it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(final ScreenBrowseActivity act) {
		CustomView view = new CustomView(act);
		return view;
	}

}
