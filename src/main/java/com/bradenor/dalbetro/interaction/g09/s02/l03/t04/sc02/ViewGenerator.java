/*
 * Creates the screen view for this package; getView returns a new CustomViewT3_3b on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewT3_3b(context);
	}
}
