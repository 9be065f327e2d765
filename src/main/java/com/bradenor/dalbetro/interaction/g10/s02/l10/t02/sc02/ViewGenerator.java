/*
 * Returns a new SleaveBrowserView for the given activity, passing the string "module10:13" as its
 * second constructor argument.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
	public ViewGenerator()
	{
	}
	
	public View getView(ScreenBrowseActivity activity) 
	{	
		
		View view = new SleaveBrowserView(activity,"module10:13");
		return view;
	}
}
