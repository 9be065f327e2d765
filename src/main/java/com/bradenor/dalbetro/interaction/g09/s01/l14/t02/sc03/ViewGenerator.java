/*
 * Each getView call builds a new CustomView from this same package for the given activity, passing
 * 202.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {

		return new CustomView(screenBrowseActivity, 202);
	}
}
