/*
 * Supplies the sc09 screen as a new CustomView11 for the given activity, one per call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	 public View getView(ScreenBrowseActivity context) {
		 return new CustomView11(context);
	 }
}
