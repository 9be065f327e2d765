/*
 * Creates a fresh CustomView for the given activity each time, so each call returns a separately
 * built screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sba) {
		
		return new CustomView(sba);
	}

}
