/*
 * Creates a CustomView from this package with the activity and the fixed number 202, and returns
 * it unchanged.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(final ScreenBrowseActivity context) {		
		
		CustomView  customView ;
		customView= new CustomView(context,202);
		
		
		return customView;
	}
}
