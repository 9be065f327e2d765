/*
 * Builds a new CustomView for the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
