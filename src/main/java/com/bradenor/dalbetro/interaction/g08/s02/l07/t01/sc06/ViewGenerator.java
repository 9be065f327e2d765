/*
 * Creates this screen's view with the activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity appState) {
		return new CustomView(appState);
	}

}
