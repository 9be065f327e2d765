/*
 * Supplies the screen's view by constructing a CustomView for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
