/*
 * Supplies the screen's view: each getView call builds a new CustomViewt1_02_alistviewfinal on the
 * given activity, which starts its ordering exercise.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		
		return new CustomViewt1_02_alistviewfinal(screenBrowseActivity);
	}
	
}
