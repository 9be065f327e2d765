/*
 * Supplies this screen's view by building a CustomView on the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
