/*
 * Creates a fresh CustomView for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

 public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return (View) new CustomView(activity);

	}
}
