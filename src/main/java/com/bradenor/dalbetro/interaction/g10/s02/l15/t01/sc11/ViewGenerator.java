/*
 * Creates a new SleaveBrowserView for the given activity with reference id "module15:9", a
 * separate instance on each call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc11;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

public View getView(ScreenBrowseActivity mCotext){
		
	String refId = "module15:9";
	View view=new SleaveBrowserView(mCotext,refId);	
		return view;	
	}
}
