/*
 * Builds the momentum-derivation view for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity) {
		return new CustomView_l09_t02_02_01_e(activity);
	}
}
