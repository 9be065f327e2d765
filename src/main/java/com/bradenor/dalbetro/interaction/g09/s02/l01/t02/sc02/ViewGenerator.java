/*
 * Builds a new libGDX-backed CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		View contentView = new CustomView(activity);
		return contentView;
	}
	
}
