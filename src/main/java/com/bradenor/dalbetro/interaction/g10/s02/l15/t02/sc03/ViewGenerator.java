/*
 * Returns a new CustomView from this package, built on the given activity, each time it is called.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mCotext){
		
			View view = new CustomView(mCotext);		
			return view;
		}
}
