/*
 * Supplies this screen's view as the drag-and-drop CustomView, passing the activity in as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity){
		CustomView customView = new CustomView(activity);
		return customView;
	}

}
