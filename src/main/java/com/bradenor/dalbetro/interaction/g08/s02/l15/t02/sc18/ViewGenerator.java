/*
 * Each getView call builds a new CustomViewScreen18, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen18(activity);
	}

}
