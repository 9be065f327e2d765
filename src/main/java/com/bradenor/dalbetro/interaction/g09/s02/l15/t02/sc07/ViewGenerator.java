/*
 * Supplies the screen for the given activity as a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
