/*
 * A factory that returns a new CustomView for this screen, using the browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
}
