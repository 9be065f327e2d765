/*
 * Returns a new libGDX-hosting CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
