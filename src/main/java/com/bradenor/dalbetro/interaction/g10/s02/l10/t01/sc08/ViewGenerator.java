/*
 * Returns a new SleaveBrowserView for the given activity, passing the string "module10:5" as its
 * second constructor argument.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
	public ViewGenerator()
	{
	}
	
	public View getView(ScreenBrowseActivity activity) 
	{	
		
		View view = new SleaveBrowserView(activity,"module10:5");
		return view;
	}
}
