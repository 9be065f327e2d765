/*
 * Each getView call builds a new CustomViewScreen19, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen19(activity);
	}

}
