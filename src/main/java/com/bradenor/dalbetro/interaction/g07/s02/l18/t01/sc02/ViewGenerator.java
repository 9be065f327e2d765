/*
 * Returns a new CustomView that hosts the WasteWaterMatching scene for the given activity on every
 * call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
