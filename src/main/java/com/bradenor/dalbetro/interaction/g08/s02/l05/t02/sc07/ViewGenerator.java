/*
 * Builds a new CustomView7 for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity context) {
		return new CustomView7(context);
	}
	
}
