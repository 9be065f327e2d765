/*
 * Builds the sc10 slide view for the browse activity, returning a new CustomView on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) 
	{
		View view =  new CustomView(activity);		
		return view; 
	}

}
