/*
 * Creates a new CustomView bound to the given activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
 
}
