/*
 * Returns a new CustomView of this package, made from the given activity, each time getView runs.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
