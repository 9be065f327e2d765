/*
 * Creates the libGDX-hosting CustomView for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		View c = new CustomView(act);
		return c;
	}
}
