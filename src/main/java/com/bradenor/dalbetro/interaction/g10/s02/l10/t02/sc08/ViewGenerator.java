/*
 * Supplies this screen's view by constructing a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
