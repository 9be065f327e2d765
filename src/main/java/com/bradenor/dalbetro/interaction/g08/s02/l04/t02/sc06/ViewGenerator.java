/*
 * Supplies the screen by building a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
