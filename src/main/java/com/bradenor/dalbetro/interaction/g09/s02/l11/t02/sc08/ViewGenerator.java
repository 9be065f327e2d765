/*
 * Builds a new CustomView on the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ScreenBrowseActivity){
		View view=new CustomView(ScreenBrowseActivity);
		return view;
	}
}
