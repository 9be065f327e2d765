/*
 * Creates this screen's CustomView with the browsing activity as its Context and returns it as a
 * plain View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomView flame = new CustomView(screenBrowseActivity);
		return flame;
	}
}
