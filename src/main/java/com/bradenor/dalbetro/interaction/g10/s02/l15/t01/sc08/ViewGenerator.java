/*
 * Returns a new CustomView_t1_2_1a built on the given activity, making a fresh view on every call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

public View getView(ScreenBrowseActivity mCotext){
		
		View view = new CustomView_t1_2_1a(mCotext);
		
		return view;	
	}
}
