package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	/**
	 * @param activity The Activity in which you want to include this.
	 * @return the {@link CustomViewScreen6}.
	 */
	public View getView(ScreenBrowseActivity activity) {
		// Builds a fresh screen on every call; nothing is cached or reused.
		return new CustomViewScreen6(activity);
	}
	
}
