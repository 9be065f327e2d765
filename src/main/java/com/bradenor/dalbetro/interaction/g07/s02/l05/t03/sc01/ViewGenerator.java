/*
 * Hands the activity a newly built CustomView, which adds a libgdx view to a LinearLayout in its
 * layout.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
