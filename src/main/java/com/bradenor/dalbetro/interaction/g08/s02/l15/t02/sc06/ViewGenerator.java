/*
 * Creates the experiment screen's CustomView, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}

}
