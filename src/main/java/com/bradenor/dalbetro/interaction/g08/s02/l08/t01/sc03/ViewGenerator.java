package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	/**
	 * Each call builds a new screen, which starts its animations and audio at once.
	 */
	public View getView(ScreenBrowseActivity activity) {
		//Call instance of Main Screen Layout Class.
		return new CustomViewScreen3(activity);
	}

}
