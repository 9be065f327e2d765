/*
 * Each call to getView yields a separate CustomView of this package built from the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc22;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
