/*
 * Builds a new CustomViewT5_2_aD for the given activity on every call, keeping no state of its
 * own.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseContext) {
		return new CustomViewT5_2_aD(screenBrowseContext);
		
	}


}
