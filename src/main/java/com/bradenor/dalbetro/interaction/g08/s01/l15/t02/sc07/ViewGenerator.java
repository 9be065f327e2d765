/*
 * Creates a new CustomView from this same package on each getView call, passing the activity and
 * the integer 207.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity, 207);
		return view;
	}
}
