package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	/**
	 * Returns a new CustomView on every call.
	 */
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
