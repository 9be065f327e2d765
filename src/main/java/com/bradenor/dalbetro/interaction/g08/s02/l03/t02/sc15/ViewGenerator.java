/*
 * A factory that returns a new screen-15 view, built with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomViewScreen15(screenBrowseActivity);
	}

}
