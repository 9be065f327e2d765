/*
 * Returns a new CustomView, and so a fresh animation, on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
