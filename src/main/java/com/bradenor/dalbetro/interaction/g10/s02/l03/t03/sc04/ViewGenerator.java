/*
 * Factory that gives the hosting activity a new CustomView screen on each getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
