/*
 * Supplies this screen's view: a new CustomView from this package, bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
