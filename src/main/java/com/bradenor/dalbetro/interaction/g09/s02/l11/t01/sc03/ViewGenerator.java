package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Returns a new CustomViewT1_1new built from the given activity, one per call.
 */
public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomViewT1_1new(screenBrowseActivity);
	}
}
