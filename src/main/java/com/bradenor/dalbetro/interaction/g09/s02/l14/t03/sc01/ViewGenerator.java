/*
 * Gives the screen browser a new CustomView for the passed activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
