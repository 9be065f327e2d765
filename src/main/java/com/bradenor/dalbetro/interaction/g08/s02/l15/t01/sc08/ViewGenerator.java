/*
 * Creates a new CustomViewNaturalsc08 for the given activity on each call and returns it as a
 * View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity){		
		CustomViewNaturalsc08 view=new CustomViewNaturalsc08(activity);
		return view;
	}

}
