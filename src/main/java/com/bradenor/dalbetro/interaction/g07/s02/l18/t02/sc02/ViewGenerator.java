/*
 * Builds this screen by returning a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context); 
	}

}
