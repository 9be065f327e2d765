/*
 * Builds this screen's view as a CustomView, using the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) { 
		return new CustomView(context);
	}	
}
