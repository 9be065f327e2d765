/*
 * Supplies this screen's view by building a new CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
