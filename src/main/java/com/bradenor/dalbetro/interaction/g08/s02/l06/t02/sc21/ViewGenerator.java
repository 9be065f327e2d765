/*
 * Returns a new CustomView for the activity; that view starts its animations and narration as it
 * is built.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc21;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
