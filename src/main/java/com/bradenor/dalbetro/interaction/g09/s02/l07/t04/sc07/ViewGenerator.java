/*
 * Each getView call builds a new CustomViewt3_03_01_04, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewt3_03_01_04(activity);
	}
}
