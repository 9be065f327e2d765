/*
 * Builds the drag-and-drop exercise screen, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity parent){
		View view = null;

		view = new CustomView(parent);		
			
		
		return view;
	}

}
