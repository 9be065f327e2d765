/*
 * Creates a fresh CustomViewT2_02_a5 on each call, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activityHandler) {

		return new CustomViewT2_02_a5(activityHandler);
	}
}
