/*
 * Supplies this screen's view by constructing a new CustomView from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
