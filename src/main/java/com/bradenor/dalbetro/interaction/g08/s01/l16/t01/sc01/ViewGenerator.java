/*
 * Returns a new CustomView from this same package, built from the given activity alone with no
 * extra argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l16.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity sba) {

	    CustomView	cv=new CustomView(sba);
		return cv;
	
	}
}
