/*
 * Builds a new CustomViewScreen2 on each getView call, passing the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen2(context);
	}
}
