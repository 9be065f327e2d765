/*
 * Creates a new animated screen view on each call, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity){
		CustomView customView = new CustomView(activity);
		return customView;
	}
}
