/*
 * Supplies the screen's view: each getView call builds a new CustomViewt1_01_afinal on the
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		
		return new CustomViewt1_01_afinal(activity);
	}
}
