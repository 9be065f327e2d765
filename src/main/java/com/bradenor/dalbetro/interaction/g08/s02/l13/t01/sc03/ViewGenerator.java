/*
 * Builds a new CustomViewsc3 for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		CustomViewsc3 customVw = new CustomViewsc3(activity);
	    return customVw;
	}
}
