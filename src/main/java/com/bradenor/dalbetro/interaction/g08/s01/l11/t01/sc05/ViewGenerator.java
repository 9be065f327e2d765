/*
 * Returns a new CustomView from this package, built with the given activity, on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
