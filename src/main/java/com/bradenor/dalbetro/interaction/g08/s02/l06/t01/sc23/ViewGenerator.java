/*
 * Creates the CustomView for this screen from the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc23;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView customView = new CustomView(context);
		return customView;
	}

}
