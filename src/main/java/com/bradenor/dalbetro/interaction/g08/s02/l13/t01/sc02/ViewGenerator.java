/*
 * Builds the drag-and-drop instrument screen as a new CustomViewD for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewD(context);
	}

}
