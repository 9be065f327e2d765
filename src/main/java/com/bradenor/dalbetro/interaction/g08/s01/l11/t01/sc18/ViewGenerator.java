/*
 * Returns a newly created CustomView of this package for the given activity; nothing is cached.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
