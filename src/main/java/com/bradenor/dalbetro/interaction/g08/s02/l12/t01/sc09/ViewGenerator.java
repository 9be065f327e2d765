/*
 * Builds this screen's view as a new CustomView wrapped around the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView customView = new CustomView(context);
		return customView;
	}
}
