/*
 * Creates the CustomView that hosts this scene's libgdx game for an activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity){
		CustomView cv = new CustomView(activity);
		return cv;

	}
}
