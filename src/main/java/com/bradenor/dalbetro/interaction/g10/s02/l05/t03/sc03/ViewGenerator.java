/*
 * Builds this screen's interaction view, using the hosting activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2_02h(activity);
	}
}
