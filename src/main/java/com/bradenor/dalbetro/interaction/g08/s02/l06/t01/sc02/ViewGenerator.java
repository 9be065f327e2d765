/*
 * Hands the screen browser a new CustomView built with the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity instance) {

		View v = new CustomView(instance);
		return v;

	}
}
