/*
 * Creates the gdx-hosting CustomView for this section from the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
