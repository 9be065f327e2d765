package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The method returns the view of this screen.
 */
public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity) {
		// Constructing the screen already starts its animations and first voice-over.
		CustomViewScreen1 view1 = new CustomViewScreen1(activity);
		return view1;
	}

}
