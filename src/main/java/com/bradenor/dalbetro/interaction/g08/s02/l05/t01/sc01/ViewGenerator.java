package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	/**
	 * Creates the {@code View} for this screen.
	 * 
	 * @param context
	 * @return {@code View} that is used 
	 */
	public View getView(ScreenBrowseActivity context) {
		// Builds a new view on each call. Its constructor starts that screen's audio and
		// animations.
		return new CustomView1b(context);
	}

}
