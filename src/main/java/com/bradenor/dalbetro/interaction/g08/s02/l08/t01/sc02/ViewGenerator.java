package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The method returns the view of this screen.
 */
public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity) {
		// A new screen instance is built on every call.
		CustomViewScreen2 view2 = new CustomViewScreen2(activity);
		return view2;
	}

}
