/*
 * Supplies the screen's root view for the given activity, a new CustomViewScreen6.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen6(context);
	}
	
}
