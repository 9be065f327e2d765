/*
 * Returns a new CustomView for the activity as this screen's View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
