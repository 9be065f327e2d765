/*
 * Creates a new CustomView for the given activity on every call; nothing is cached or reused.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
