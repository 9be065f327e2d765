/*
 * Builds the three-answer drag-and-drop tab screen of this package for a ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView_l02_t4_03(context);
	}
}
