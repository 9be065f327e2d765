/*
 * Gives this screen's content by creating a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mainActivity) {
		return new CustomView(mainActivity);
	}
}
