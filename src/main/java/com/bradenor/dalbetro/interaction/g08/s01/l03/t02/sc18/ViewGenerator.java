/*
 * Builds this screen's view by passing the activity and a fixed module key to SleaveBrowserView,
 * creating a new view on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc18;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {

	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity homeActivity){
        View browserView = new SleaveBrowserView(homeActivity, "module01:18"); 
        return browserView;
	}	

}
