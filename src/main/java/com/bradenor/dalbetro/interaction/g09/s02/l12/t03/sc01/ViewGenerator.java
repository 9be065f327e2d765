/*
 * Supplies the screen's view: each getView call builds a new CustomViewhuman.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewhuman(context);
	}
	
}
