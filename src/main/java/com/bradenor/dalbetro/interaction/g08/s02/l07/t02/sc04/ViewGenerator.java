/*
 * Creates the CustomViewScreen3a view and passes the activity as the context that the screen casts
 * to ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act){
		return new CustomViewScreen3a(act);
	}

}
