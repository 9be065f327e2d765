/*
 * Supplies this screen's view: a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
