/*
 * Returns a new CustomView, built with the given activity as its context, as the screen's root
 * view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		
		CustomView screenView = new CustomView(context);

		
		return screenView;
		
	
	}
	

}
