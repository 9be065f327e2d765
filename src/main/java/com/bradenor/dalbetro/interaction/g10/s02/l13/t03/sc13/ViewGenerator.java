package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {
		
	}
	
	
	//Returns the view object of CustomView_T2_03_02_c for this screen.
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		// A new view per call; its constructor starts step 1 at once.
		View currentView = new CustomView_T2_03_02_c(screenBrowseActivity);
		
		return currentView;
	}
}
