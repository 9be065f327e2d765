/*
 * Supplies the screen's view: each call returns a new CustomViewT3_01_02_anew for the activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mcontext) {
		return new CustomViewT3_01_02_anew(mcontext);

	}
}
