/*
 * Creates the sorting screen as a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {	
	
	public View getView(ScreenBrowseActivity s) {
		return new CustomView(s);
	}
	
}
