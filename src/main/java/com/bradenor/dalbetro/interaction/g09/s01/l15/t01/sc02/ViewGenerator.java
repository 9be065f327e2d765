/*
 * Creates a CustomView from this same package on every call, passing only the activity.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
	
}
