/*
 * Supplies the screen above by building a new CustomViewt3_02_a each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activityContext) {
		return new CustomViewt3_02_a(activityContext);
	}
}
