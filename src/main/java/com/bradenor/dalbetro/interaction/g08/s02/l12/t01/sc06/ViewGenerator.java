/*
 * Returns a new CustomView built with the given activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
