/*
 * Builds a new CustomView from the sibling sc07 package for the given activity, passing the fixed
 * number 210 to its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc07.CustomView;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity sba) {

	    CustomView	cv=new CustomView(sba, 210);
		return cv;
	
	}
}
