/*
 * Creates a new CustomViewT1a for the given activity; both header tabs use it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return (View) new CustomViewT1a(context);
	}
}
