/*
 * Creates this screen's intro view as a new CustomView for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc01;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public CustomView getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
