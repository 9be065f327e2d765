/*
 * Creates this screen's CustomView from the browse activity passed in as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity sba) {
		return new CustomView(sba);
	}

}
