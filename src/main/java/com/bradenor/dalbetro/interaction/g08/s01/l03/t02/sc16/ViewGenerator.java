/*
 * Returns a new CustomView from this package, built from the supplied activity, so each getView
 * call yields its own view.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {

	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity homeActivity){
        View browserView = new CustomView(homeActivity); 
        return browserView;
	}	


}
