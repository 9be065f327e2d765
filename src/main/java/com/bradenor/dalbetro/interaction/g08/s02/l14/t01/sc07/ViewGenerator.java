/*
 * Each call builds a new CustomView, which starts its narration and animations at once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scrbrowsr) {
		CustomView customView = new CustomView(scrbrowsr);
		return customView;
	}

}
