/*
 * Each getView call returns a new CustomViewt2_1final built from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomViewt2_1final(screenBrowseActivity);
	}
}
