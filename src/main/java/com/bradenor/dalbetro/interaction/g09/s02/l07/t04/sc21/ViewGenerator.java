/*
 * Creates this screen's four-image view with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc21;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity act) {
		return new CustomViewt3_03_04_01_01_01(act);
	}

}
