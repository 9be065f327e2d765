/*
 * Builds this screen's view by returning a new CustomView15newA created with the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomView15newA(act);
	}
}
