/*
 * Supplies the screen's view: each getView call builds a new CustomViewSound9 for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity context) {
		CustomViewSound9 customView = null;
		customView = new CustomViewSound9(context);
		return customView;
	}
}
