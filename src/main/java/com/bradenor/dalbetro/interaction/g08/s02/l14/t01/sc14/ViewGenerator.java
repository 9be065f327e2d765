/*
 * Creates a fresh CustomView on each call, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scba) {
		CustomView customView = new CustomView(scba);
		
		return customView;
	}
}
