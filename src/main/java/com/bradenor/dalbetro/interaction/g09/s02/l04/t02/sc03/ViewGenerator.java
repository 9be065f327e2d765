package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	/**
	 * This method creates the content of the screen.
	 */
	public View getView(ScreenBrowseActivity activity) {
		View v= null;

		// Each call builds a fresh screen view; nothing is cached.
		v = new CustomViewT2_02_a1new(activity);
		
		return v;
	}
}
