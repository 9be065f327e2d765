/*
 * Supplies the screen by building its CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc01;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public CustomView getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
