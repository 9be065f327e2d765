/*
 * Supplies this screen's view: each getView call builds a fresh CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView customView = null;
		customView = new CustomView(context);
		return customView;
	}
}
