/*
 * Creates a new CustomViewScreen6 on every getView call, using the activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomViewScreen6(context);		
	}
}
