/*
 * Factory that builds a new CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc25;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity contex) {

		View v=new CustomView(contex);
		return v;	
	}
}
