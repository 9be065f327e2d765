/*
 * Supplies this screen's view as a new CustomViewT3_03_d_new built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomViewT3_03_d_new(screenBrowseActivity);
	}
}
