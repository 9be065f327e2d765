package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Returns a fresh CustomView_l11_t01b, using the given activity as its Context.
 */
public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView_l11_t01b(screenBrowseActivity);
	}
}
