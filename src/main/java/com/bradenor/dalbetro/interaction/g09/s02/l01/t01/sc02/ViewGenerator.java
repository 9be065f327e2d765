/*
 * Creates a fresh CustomView for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		return new CustomView(context);
	}

}
