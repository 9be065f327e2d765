/*
 * Supplies the screen's view by building a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		// Each call builds a fresh instance, which restarts its audio and animation sequence.
		return new CustomView(context);
	}
}
