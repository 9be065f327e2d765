/*
 * Creates the sc10 CustomView, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
