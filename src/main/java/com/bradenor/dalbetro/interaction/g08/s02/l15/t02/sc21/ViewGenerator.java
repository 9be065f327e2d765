/*
 * Factory that returns the sc21 screen, built with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc21;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
