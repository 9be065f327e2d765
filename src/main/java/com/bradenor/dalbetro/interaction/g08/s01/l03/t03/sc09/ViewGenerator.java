/*
 * Returns a new CustomView for the activity; building that view starts the screen's timed
 * animations and narration.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		CustomView custView = new CustomView(context);

		return custView;
	}

}
