/*
 * Builds a new Customview5 for the given browse activity on each getView call and keeps no state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity) {
		return new Customview5(activity);
	}
}
