/*
 * Supplies this screen's view by constructing a new CustomView for the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
