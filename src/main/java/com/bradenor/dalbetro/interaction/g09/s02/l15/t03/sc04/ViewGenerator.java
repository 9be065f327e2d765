/*
 * Each getView call creates a new CustomView, with the browse activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
	
}
