/*
 * Each getView call builds and returns a new CustomView from this same package for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		
	}
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
