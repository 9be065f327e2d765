/*
 * Each getView call builds a new CustomView11, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity myActivity) {
		return new CustomView11(myActivity);
	}
}
