/*
 * Creates this screen's CustomView for the hosting ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
