/*
 * Supplies the screen content by building a new CustomView8 quiz view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		CustomView8 view = new CustomView8(context);
		return view;
	}
}
