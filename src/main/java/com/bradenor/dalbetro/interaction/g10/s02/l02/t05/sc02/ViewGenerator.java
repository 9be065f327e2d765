/*
 * Creates the acid and base salt quiz view for a screen; every getView call returns a new
 * instance.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity activity) {
		View v = new CustomViewAcidT5_02(activity);

		return v;

	}

}
