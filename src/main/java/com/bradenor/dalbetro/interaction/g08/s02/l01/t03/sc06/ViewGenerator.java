/*
 * Creates this screen's CustomView for the given activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc06;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public CustomView getView(ScreenBrowseActivity act) {
		CustomView c = new CustomView(act);
		return c;
	}
}
