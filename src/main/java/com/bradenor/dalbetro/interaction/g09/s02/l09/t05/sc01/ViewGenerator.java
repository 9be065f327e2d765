/*
 * Lets the screen browser build a new CustomView for this screen each time getView runs.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t05.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sba) {
		
		return new CustomView(sba);
	}
}
