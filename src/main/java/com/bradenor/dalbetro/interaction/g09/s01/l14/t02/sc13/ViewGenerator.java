/*
 * Each getView call builds a new CustomView from the t02 sc10 package for the given activity,
 * passing the fixed number 209.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc10.CustomView;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity, 209);
	}
}
