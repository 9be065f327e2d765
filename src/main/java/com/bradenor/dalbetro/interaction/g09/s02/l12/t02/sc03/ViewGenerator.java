/*
 * Creates the multiple-reflection tab screen's CustomView for the given activity and returns it as
 * a View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		View v = new CustomView(activity);
    	return v;
	}
}
