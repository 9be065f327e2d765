/*
 * Creates the drag-and-drop matching screen as a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
