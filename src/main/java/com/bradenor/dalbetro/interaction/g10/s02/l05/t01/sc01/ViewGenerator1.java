/*
 * Creates a new CustomViewT1b for the given activity and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator1 {
	
	public View getView(ScreenBrowseActivity context) {
		return (View) new CustomViewT1b(context);
	}
}
