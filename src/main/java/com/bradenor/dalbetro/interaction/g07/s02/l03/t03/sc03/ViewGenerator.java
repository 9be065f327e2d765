/*
 * Builds the exercise view for a browsing screen, creating a fresh CustomView on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
		
	}
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
	
}
