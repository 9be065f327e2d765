/*
 * Supplies the browse activity's screen view by constructing a new CustomViewT2_01 on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2_01(activity);
	}
}
