/*
 * Builds the screen's root view as a CustomView that uses the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {}

	public View getView(ScreenBrowseActivity context) {
	return new CustomView(context);

	}

}
