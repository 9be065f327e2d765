/*
 * Factory for the sc25 screen: each getView call constructs a new CustomViewt3_03_04_01_01_05
 * bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc25;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		CustomViewt3_03_04_01_01_05 cv = new CustomViewt3_03_04_01_01_05(ctx);
		return cv;
	}
	
}
