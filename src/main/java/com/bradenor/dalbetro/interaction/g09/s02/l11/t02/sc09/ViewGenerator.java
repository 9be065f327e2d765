/*
 * Creates a CustomView on the given activity and returns it as the screen's view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView customView = new CustomView(context);
		return customView;
	}
}
