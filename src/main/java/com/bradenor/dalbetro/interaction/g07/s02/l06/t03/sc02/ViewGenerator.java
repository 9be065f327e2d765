/*
 * Each call constructs a new CustomViewt3_02_a1 from this same package, passing it the calling
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l06.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewt3_02_a1(activity);
	}
}
