package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		// Builds this screen's view as the metal-tile drag-and-drop CustomView, with the activity
		// as its context.
		return new CustomView(activity);
	}
}
