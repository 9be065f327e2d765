/*
 * Builds a new CustomView for the given activity and returns it as the screen's View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	
	public View getView(ScreenBrowseActivity context) {
		CustomView customView= new CustomView(context);
		return customView;
		
	}

}
