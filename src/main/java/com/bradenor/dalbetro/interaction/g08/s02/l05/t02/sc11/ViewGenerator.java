/*
 * Creates a fresh CustomView11 for the given screen-browsing activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView11(context);
	}
}
