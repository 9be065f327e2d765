/*
 * Factory that returns a new sc03 CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
