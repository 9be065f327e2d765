/*
 * Supplies the screen's view by building the motor slideshow for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator { 
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_T2_02_01_f(activity);
	}
}
