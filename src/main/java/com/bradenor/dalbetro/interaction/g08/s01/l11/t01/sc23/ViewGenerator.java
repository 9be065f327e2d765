/*
 * Returns a newly constructed CustomView from this package for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc23;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
