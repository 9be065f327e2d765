package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	/**
	 * Each call returns a new CustomViewScreen4 for the browsing activity.
	 */
	public View getView(ScreenBrowseActivity activity) {
		//Call instance of Main Screen Layout Class.
		return new CustomViewScreen4(activity);
	}
}
