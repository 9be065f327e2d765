/*
 * Supplies this screen's view by constructing a CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);
		
	}
}
