/*
 * Creates a fresh bar-graph CustomView for the activity on every call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
