/*
 * Gives the browsing activity a new CustomView from this package on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);

	}

}
