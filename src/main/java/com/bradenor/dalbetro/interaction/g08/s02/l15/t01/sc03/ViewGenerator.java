/*
 * Builds this screen's view for the browsing activity, creating a new CustomViewNPT1sc3 on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sba){
		View mainView = new CustomViewNPT1sc3(sba);
		
		return mainView;
	}
}
