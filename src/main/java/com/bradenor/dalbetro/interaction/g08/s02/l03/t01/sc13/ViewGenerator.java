/*
 * Supplies this screen's content as a new CustomView built for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
