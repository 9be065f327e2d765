/*
 * Supplies this screen's view: each call builds a new CustomViewT3_3a, using the activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scrBrowseActivity) {
		return new CustomViewT3_3a(scrBrowseActivity);
	}
}
