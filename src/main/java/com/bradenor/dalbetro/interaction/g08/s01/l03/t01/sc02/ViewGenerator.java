/*
 * Creates the tangram CustomView, passing the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
