/*
 * Builds a new sc07 CustomView for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){		
		CustomView view=new CustomView(activity);
		return view;
	}

}
