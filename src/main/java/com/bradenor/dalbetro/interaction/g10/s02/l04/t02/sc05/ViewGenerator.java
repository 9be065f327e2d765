/*
 * Supplies the screen's view: each getView call returns a new CustomView for the activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mcontext) {
		return new CustomView(mcontext);
	}
}
