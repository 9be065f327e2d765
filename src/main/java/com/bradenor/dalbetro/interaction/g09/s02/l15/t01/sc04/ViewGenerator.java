/*
 * Creates a fresh CustomView for the browsing activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
