/*
 * Entry point for this screen: returns a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
