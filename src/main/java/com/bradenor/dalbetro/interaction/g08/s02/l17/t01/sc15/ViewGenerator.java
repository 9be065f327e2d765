/*
 * Creates the sc15 screen view, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
