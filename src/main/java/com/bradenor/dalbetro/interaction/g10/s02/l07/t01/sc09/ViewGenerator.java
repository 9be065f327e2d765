/*
 * Makes a new CustomViewFourthScreen for the given activity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomViewFourthScreen(act);
	}
}
