/*
 * Returns a new CustomViewScreen3 built with the activity as its context; all setup happens in its
 * constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity) {
		CustomViewScreen3 gameView = new CustomViewScreen3(activity);
		return gameView;
	}
}
