/*
 * Creates a fresh CustomViewScreen9 for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

 public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return (View) new CustomViewScreen9(activity);

	}
}
