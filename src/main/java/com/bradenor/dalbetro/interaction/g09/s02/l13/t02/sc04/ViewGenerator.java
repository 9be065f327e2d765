/*
 * Builds the screen's view: a new CustomviewScience3_2 that uses the given activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		return new CustomviewScience3_2(activity);
	}

}
