/*
 * Returns a new CustomViewT2_02_a6 per call, passing the activity in as the Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activityHandler) {

		return new CustomViewT2_02_a6(activityHandler);
	}
}
