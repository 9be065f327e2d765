/*
 * Returns a CustomView built on the given activity as the Android view for this screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView customView= new CustomView(screenBrowseActivity);
		return customView;
	}
}
