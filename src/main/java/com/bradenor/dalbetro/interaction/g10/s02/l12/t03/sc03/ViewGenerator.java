/*
 * Returns a new CustomView on every call, hosting the libGDX circuit scene for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
