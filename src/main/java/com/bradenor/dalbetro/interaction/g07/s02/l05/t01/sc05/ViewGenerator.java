/*
 * Builds this screen as a CustomViewT1_05 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		View view = new CustomViewT1_05(activity);
		return view;
	}

}
