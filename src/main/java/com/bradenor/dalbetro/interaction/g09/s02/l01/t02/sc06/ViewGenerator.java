/*
 * Creates the CustomView screen, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView customView = new CustomView(screenBrowseActivity);

		return customView;
	}
}
