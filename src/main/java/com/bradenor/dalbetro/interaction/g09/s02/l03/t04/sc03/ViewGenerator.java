/*
 * getView builds this screen's view as a new CustomViewT3_2a for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity) {
		View view=new CustomViewT3_2a(activity);
		return view;
	}
}
