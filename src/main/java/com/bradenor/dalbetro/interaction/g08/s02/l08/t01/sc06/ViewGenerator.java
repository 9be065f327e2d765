/*
 * Creates a CustomViewScreen6 for the given activity and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		final CustomViewScreen6 viewScreen6 = new CustomViewScreen6(context);
		return viewScreen6;
	}
}
