/*
 * Creates this package's CustomView screen for the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity context) {
		View view = new CustomView(context);
		return view;
	}
}
