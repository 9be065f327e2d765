/*
 * Supplies the activity with a new CustomView1 for this screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView1(activity);
	}
}
